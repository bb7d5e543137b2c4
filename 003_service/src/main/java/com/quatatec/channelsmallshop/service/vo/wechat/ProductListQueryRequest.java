/*
 * Sets an optional status filter for listing products or counting them.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import com.quatatec.channelsmallshop.service.vo.base.BaseWechatRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 获取商品列表 获取商品总数
 */
@Getter
@Setter
@ToString
public class ProductListQueryRequest extends BaseWechatRequest {
    /**
     * Null lists everything outside the recycle bin; only 6 returns recycled products, and 11
     * covers every delisted state.
     */
    @ApiModelProperty(name = "status", value = "商品状态，不填默认拉全部商品（不包含回收站）:0-初始值;5-获取上架商品;6-回收站（只有当传入status==6才会返回回收站中的商品，其他情况不返回）;11-获取所有下架商品（包含自主下架和违规下架），对应枚举值为11、13、14、15、20，具体含义请查看商品状态字段说明;", example = "")
    private Integer status;
}

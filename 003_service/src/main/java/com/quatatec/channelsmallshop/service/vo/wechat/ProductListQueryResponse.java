/*
 * Carries the product IDs returned by a list query, along with total_num, the product count
 * reported with them.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import com.quatatec.channelsmallshop.service.vo.base.BaseWechatResponse;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * 获取商品列表 获取商品总数
 */
@Getter
@Setter
@ToString
public class ProductListQueryResponse extends BaseWechatResponse {
    /**
     * Both are object types, so either stays null when the reply omits it.
     */
    @ApiModelProperty(name = "product_ids", value = "商品id列表", example = "")
    private List<String> product_ids;

    @ApiModelProperty(name = "total_num", value = "商品总数", example = "")
    private Integer total_num;
}

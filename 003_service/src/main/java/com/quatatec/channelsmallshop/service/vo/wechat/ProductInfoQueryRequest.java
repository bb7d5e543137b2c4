/*
 * Names one product to fetch and, through data_type, asks for its online data, its draft data, or
 * both.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import com.quatatec.channelsmallshop.service.vo.base.BaseWechatRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 获取商品数据
 */
@Getter
@Setter
@ToString
public class ProductInfoQueryRequest extends BaseWechatRequest {

    @ApiModelProperty(name = "product_id", value = "商品ID", required = true, example = "")
    private String product_id;

    /**
     * Left null when unset; per its docs the API then uses 1, the online data.
     */
    @ApiModelProperty(name = "data_type", value = "默认取1。1:获取线上数据, 2:获取草稿数据, 3:同时获取线上和草稿数据（注意：上架过的商品才有线上数据）", example = "")
    private Integer data_type;
}

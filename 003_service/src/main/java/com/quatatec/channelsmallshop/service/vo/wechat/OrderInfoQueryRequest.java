/*
 * Request to query one order by id, optionally asking for masked sensitive fields, on top of
 * BaseWechatRequest.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import com.quatatec.channelsmallshop.service.vo.base.BaseWechatRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class OrderInfoQueryRequest extends BaseWechatRequest {
    /**
     * 订单ID
     */
    @ApiModelProperty(name = "order_id", value = "订单ID", required = true, example = "")
    private String order_id;


    /**
     * 用于商家提前测试订单脱敏效果，如果传true，即对订单进行脱敏，后期会默认对所有订单脱敏
     */
    @ApiModelProperty(name = "encode_sensitive_info", value = "用于商家提前测试订单脱敏效果，如果传true，即对订单进行脱敏，后期会默认对所有订单脱敏", example = "")
    private Boolean encode_sensitive_info;
}

/*
 * Carries the optional filters for an order list query: shop app id, order id, product title,
 * consignee name and phone, sharer name and an order-time range. Lombok's @Data supplies
 * accessors, equals, hashCode and toString, and any further request fields come from
 * BaseRequestVO.
 */
package com.quatatec.channelsmallshop.service.vo.order;

import com.quatatec.channelsmallshop.service.vo.base.BaseRequestVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Api(value = "查询订单列表请求对象")
@Data
public class OrderPageQueryVO extends BaseRequestVO {

    @ApiModelProperty(name = "shopAuthAppId", value = "小店APPID")
    private String shopAuthAppId;

    @ApiModelProperty(name = "orderId", value = "订单编号")
    private String orderId ;

    @ApiModelProperty(name = "productTitle", value = "商品标题")
    private String productTitle ;

    @ApiModelProperty(name = "consigneeUserName", value = "收件人姓名")
    private String consigneeUserName;

    @ApiModelProperty(name = "consigneePhone", value = "收件人手机号")
    private String consigneePhone;

    @ApiModelProperty(name = "shareUserName", value = "分享员")
    private String shareUserName;

    /**
     * Start of the order-time range; nothing here checks that it comes before orderEndTime or that
     * either is set.
     */
    @ApiModelProperty(name = "orderStartTime", value = "下单开始时间")
    private Date orderStartTime;

    @ApiModelProperty(name = "orderEndTime", value = "下单结束时间")
    private Date orderEndTime;
}

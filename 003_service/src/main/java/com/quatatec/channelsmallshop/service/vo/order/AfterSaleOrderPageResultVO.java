/*
 * Describes one row of the paged after-sale order result, joining the order and after-sale numbers
 * with shop, product, consignee and buyer details; Lombok's @Data supplies the accessors.
 */
package com.quatatec.channelsmallshop.service.vo.order;

import com.quatatec.channelsmallshop.service.vo.base.BaseResponseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * @Desc 售后单分页查询返回Vo
 */
@Api(value = "查询售后单列表返回对象")
@Data
public class AfterSaleOrderPageResultVO extends BaseResponseVO {

    @ApiModelProperty(name="orderId",value = "订单编号")
    private String orderId;

    @ApiModelProperty(name="afterSaleOrderId",value = "售后单号")
    private String afterSaleOrderId;

    @ApiModelProperty(name="shopAuthAppId",value = "小店APPID")
    private String shopAuthAppId;

    @ApiModelProperty(name="shopNickName",value = "所属店铺")
    private String shopNickName;

    @ApiModelProperty(name="afterSaleOrderTime",value = "申请售后时间")
    private Date afterSaleOrderTime;

    /**
     * Each element is an OrderProductInfo, so one after-sale row can list several products of its
     * order.
     */
    @ApiModelProperty(name="orderProductInfoList",value = "订单商品信息")
    private List<OrderProductInfo> orderProductInfoList;

    /**
     * Declared as Object, so any shape of consignee data can be stored here; the documented name
     * stockNum differs from the field name.
     */
    @ApiModelProperty(name = "stockNum",value = "收货人信息")
    private Object consigneeInfo;

    @ApiModelProperty(name = "customerNotes",value = "买家备注")
    private String customerNotes;

    /**
     * The name of the sharer linked to the order.
     */
    @ApiModelProperty(name = "shareUserName",value = "分享员")
    private String shareUserName;

}

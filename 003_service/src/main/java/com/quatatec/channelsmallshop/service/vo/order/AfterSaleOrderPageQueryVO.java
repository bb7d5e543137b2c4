/*
 * Holds the filters for a paged after-sale order query as plain fields, with getters, setters,
 * equals and toString generated by Lombok's @Data; anything else in a request is inherited from
 * BaseRequestVO.
 */
package com.quatatec.channelsmallshop.service.vo.order;

import com.quatatec.channelsmallshop.service.vo.base.BaseRequestVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * @Desc 售后单分页查询请求Vo
 */
@Api(value = "查询订单列表请求对象")
@Data
public class AfterSaleOrderPageQueryVO extends BaseRequestVO {

    @ApiModelProperty(name="orderId",value = "订单编号")
    private String orderId;

    @ApiModelProperty(name="afterSaleOrderId",value = "售后单号")
    private String afterSaleOrderId;

    @ApiModelProperty(name="shopAuthAppId",value = "小店APPID")
    private String shopAuthAppId;

    @ApiModelProperty(name="afterSaleType",value = "退款类型。REFUND:退款；RETURN:退货退款。")
    private String afterSaleType;

    /**
     * Unlike afterSaleType, this filter takes the Chinese wording of a reason rather than its
     * code, e.g. 七天无理由 instead of NO_REASON_7_DAYS.
     */
    @ApiModelProperty(name="reasonText",value = "退款原因解释，前端查询传递对应中文文字:NCORRECT_SELECTION-拍错/多拍;NO_LONGER_WANT-不想要了;" +
            "NO_EXPRESS_INFO-无快递信息;EMPTY_PACKAGE-包裹为空;REJECT_RECEIVE_PACKAGE-已拒签包裹;NOT_DELIVERED_TOO_LONG-快递长时间未送达;" +
            "NOT_MATCH_PRODUCT_DESC-与商品描述不符;QUALITY_ISSUE-质量问题;SEND_WRONG_GOODS-卖家发错货;THREE_NO_PRODUCT-三无产品;" +
            "FAKE_PRODUCT-假冒产品;NO_REASON_7_DAYS-七天无理由;INITIATE_BY_PLATFORM-平台代发起;OTHERS-其它")
    private String reasonText;

    /**
     * Integer status codes from 10 to 50 in steps of ten, each naming one stage of an after-sale
     * order.
     */
    @ApiModelProperty(name = "afterSaleOrderStatus",value = "售后单状态:10-待买家处理;20-待卖家处理;30-已退款;40-已拒绝;50-售后关闭;")
    private Integer afterSaleOrderStatus;

    /**
     * The documented name orderStartTime differs from the field name afterSaleOrderStartTime that
     * the generated accessors use.
     */
    @ApiModelProperty(name="orderStartTime",value = "申请售后开始时间")
    private Date afterSaleOrderStartTime;

    /**
     * Together with the start time, this bounds the time an after-sale request was made.
     */
    @ApiModelProperty(name="orderEndTime",value = "申请售后结束时间")
    private Date afterSaleOrderEndTime;

}

/*
 * Holds one product line of an order together with its after-sale refund details, as a
 * Swagger-documented data bean. Lombok @Data generates the accessors, equals, hashCode and
 * toString from all fields, including the SKU attribute list. The nested AttrInfo holds one
 * key/value attribute pair, and attrInfoList collects those pairs.
 */
package com.quatatec.channelsmallshop.service.vo.order;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * 订单中商品信息
 */
@Data
@Api("订单商品信息")
public class OrderProductInfo {

    @ApiModelProperty(name = "orderId",value = "订单ID")
    private String orderId;

    @ApiModelProperty(name = "thumbImg",value = "sku小图。如果添加时没录入，回包可能不包含该字段")
    private String thumbImg;

    @ApiModelProperty(name = "productTitle",value = "商品标题")
    private String productTitle;

    /**
     * This is a boxed Integer rather than an int, so an absent count stays null instead of
     * becoming zero.
     */
    @ApiModelProperty(name = "skuCnt",value = "商品数量")
    private Integer skuCnt;

    @ApiModelProperty(name = "realPrice",value = "实付金额（单位：分）")
    private Integer realPrice;

    @ApiModelProperty(name = "afterSaleType",value = "售后类型。REFUND:退款；RETURN:退货退款。")
    private String afterSaleType;

    @ApiModelProperty(name = "reasonText",value = "退款原因解释")
    private String reasonText;

    /**
     * The status is a plain String rather than an enum, so a value outside the listed codes is not
     * rejected by this class.
     */
    @ApiModelProperty(name = "afterSaleOrderStatus",value = "售后单当前状态，USER_CANCELD-用户取消申请；" +
            "MERCHANT_PROCESSING-商家受理中；MERCHANT_REJECT_REFUND-商家拒绝退款；MERCHANT_REJECT_RETURN-商家拒绝退货退款；" +
            "USER_WAIT_RETURN-待买家退货；RETURN_CLOSED-退货退款关闭；MERCHANT_WAIT_RECEIPT-待商家收货；MERCHANT_OVERDUE_REFUND-商家逾期未退款；" +
            "MERCHANT_REFUND_SUCCESS-退款完成；MERCHANT_RETURN_SUCCESS-退货退款完成；PLATFORM_REFUNDING-平台退款中；" +
            "PLATFORM_REFUND_FAIL-平台退款失败；USER_WAIT_CONFIRM-待用户确认；" +
            "MERCHANT_REFUND_RETRY_FAIL-商家打款失败，客服关闭售后；MERCHANT_FAIL-售后关闭；")
    private String afterSaleOrderStatus;

    /**
     * AttrInfo has only getters, setters and toString, not equals or hashCode, so two instances
     * with the same key and value are still unequal. The outer equals therefore treats two
     * attrInfoList lists with matching contents as different unless they share the same instances.
     */
    @Getter
    @Setter
    @ToString
    @ApiModel(value = "商品sku_attr信息", description = "商品sku_attr信息")
    public static class AttrInfo{

        @ApiModelProperty(name = "attrKey",value = "属性键（属性自定义用）")
        private String attrKey;

        @ApiModelProperty(name = "attrValue",value = "属性值（属性自定义用）")
        private String attrValue;
    }

    /**
     * Although it is declared after the nested class, this is still a field of the outer bean, so
     * it appears in its generated equals and toString.
     */
    @ApiModelProperty(name = "attrInfoList",value = "商品sku_attrs")
    private List<AttrInfo> attrInfoList;
}

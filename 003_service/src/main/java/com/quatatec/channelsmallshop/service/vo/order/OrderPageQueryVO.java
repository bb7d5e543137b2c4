package com.quatatec.channelsmallshop.service.vo.order;

import com.quatatec.channelsmallshop.service.vo.base.BaseRequestVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Request object for the order list query. Every filter is a plain reference with no default, so
 * an unset filter stays null. Equality and hashing use only the eight fields declared here, so two
 * requests that differ only in state held by BaseRequestVO compare equal.
 */
@Api(value = "查询订单列表请求对象")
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
     * The setter keeps the caller's Date object itself. Changing that Date afterwards changes this
     * request's equals and hashCode results. Nothing in this class checks that the start time
     * precedes the end time, and either may be null.
     */
    @ApiModelProperty(name = "orderStartTime", value = "下单开始时间")
    private Date orderStartTime;

    @ApiModelProperty(name = "orderEndTime", value = "下单结束时间")
    private Date orderEndTime;


    public String getShopAuthAppId() {
        return this.shopAuthAppId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getProductTitle() {
        return this.productTitle;
    }

    public String getConsigneeUserName() {
        return this.consigneeUserName;
    }

    public String getConsigneePhone() {
        return this.consigneePhone;
    }

    public String getShareUserName() {
        return this.shareUserName;
    }

    public Date getOrderStartTime() {
        return this.orderStartTime;
    }

    public Date getOrderEndTime() {
        return this.orderEndTime;
    }

    public void setShopAuthAppId(final String shopAuthAppId) {
        this.shopAuthAppId = shopAuthAppId;
    }

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public void setProductTitle(final String productTitle) {
        this.productTitle = productTitle;
    }

    public void setConsigneeUserName(final String consigneeUserName) {
        this.consigneeUserName = consigneeUserName;
    }

    public void setConsigneePhone(final String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setShareUserName(final String shareUserName) {
        this.shareUserName = shareUserName;
    }

    public void setOrderStartTime(final Date orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public void setOrderEndTime(final Date orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderPageQueryVO)) return false;
        final OrderPageQueryVO other = (OrderPageQueryVO) o;
        // The other object must also accept this one through canEqual. A subclass that overrides
        // canEqual to reject this type then fails the comparison in both directions, which keeps
        // equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$shopAuthAppId = this.getShopAuthAppId();
        final Object other$shopAuthAppId = other.getShopAuthAppId();
        // A null field equals only another null field, so null and an empty string count as
        // different filters.
        if (this$shopAuthAppId == null ? other$shopAuthAppId != null : !this$shopAuthAppId.equals(other$shopAuthAppId))
            return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$productTitle = this.getProductTitle();
        final Object other$productTitle = other.getProductTitle();
        if (this$productTitle == null ? other$productTitle != null : !this$productTitle.equals(other$productTitle))
            return false;
        final Object this$consigneeUserName = this.getConsigneeUserName();
        final Object other$consigneeUserName = other.getConsigneeUserName();
        if (this$consigneeUserName == null ? other$consigneeUserName != null : !this$consigneeUserName.equals(other$consigneeUserName))
            return false;
        final Object this$consigneePhone = this.getConsigneePhone();
        final Object other$consigneePhone = other.getConsigneePhone();
        if (this$consigneePhone == null ? other$consigneePhone != null : !this$consigneePhone.equals(other$consigneePhone))
            return false;
        final Object this$shareUserName = this.getShareUserName();
        final Object other$shareUserName = other.getShareUserName();
        if (this$shareUserName == null ? other$shareUserName != null : !this$shareUserName.equals(other$shareUserName))
            return false;
        final Object this$orderStartTime = this.getOrderStartTime();
        final Object other$orderStartTime = other.getOrderStartTime();
        if (this$orderStartTime == null ? other$orderStartTime != null : !this$orderStartTime.equals(other$orderStartTime))
            return false;
        final Object this$orderEndTime = this.getOrderEndTime();
        final Object other$orderEndTime = other.getOrderEndTime();
        if (this$orderEndTime == null ? other$orderEndTime != null : !this$orderEndTime.equals(other$orderEndTime))
            return false;
        return true;
    }

    /**
     * Subclasses that add fields override this so their instances do not compare equal to a plain
     * OrderPageQueryVO.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OrderPageQueryVO;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order, and a null field adds 43. With every field null,
        // the result runs 1 -> 1*59+43 = 102 -> 102*59+43 = 6061, and so on. Overflow simply wraps
        // in int arithmetic.
        final int PRIME = 59;
        int result = 1;
        final Object $shopAuthAppId = this.getShopAuthAppId();
        result = result * PRIME + ($shopAuthAppId == null ? 43 : $shopAuthAppId.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $productTitle = this.getProductTitle();
        result = result * PRIME + ($productTitle == null ? 43 : $productTitle.hashCode());
        final Object $consigneeUserName = this.getConsigneeUserName();
        result = result * PRIME + ($consigneeUserName == null ? 43 : $consigneeUserName.hashCode());
        final Object $consigneePhone = this.getConsigneePhone();
        result = result * PRIME + ($consigneePhone == null ? 43 : $consigneePhone.hashCode());
        final Object $shareUserName = this.getShareUserName();
        result = result * PRIME + ($shareUserName == null ? 43 : $shareUserName.hashCode());
        final Object $orderStartTime = this.getOrderStartTime();
        result = result * PRIME + ($orderStartTime == null ? 43 : $orderStartTime.hashCode());
        final Object $orderEndTime = this.getOrderEndTime();
        result = result * PRIME + ($orderEndTime == null ? 43 : $orderEndTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString, which uses the JVM's default time zone.
        return "OrderPageQueryVO(shopAuthAppId=" + this.getShopAuthAppId() + ", orderId=" + this.getOrderId() + ", productTitle=" + this.getProductTitle() + ", consigneeUserName=" + this.getConsigneeUserName() + ", consigneePhone=" + this.getConsigneePhone() + ", shareUserName=" + this.getShareUserName() + ", orderStartTime=" + this.getOrderStartTime() + ", orderEndTime=" + this.getOrderEndTime() + ")";
    }
}

/*
 * Holds one row of an order list result: order identity and creation time, the owning shop, the
 * ordered products, order and after-sale status codes, consignee contact and address, buyer notes
 * and the sharer. It is a plain mutable holder: each getter returns the stored reference and each
 * setter stores its argument as given, with no copying or checks. Equality, hashing and the text
 * form are written out by hand, and all three walk the same twelve fields in declaration order. A
 * field added to the class must be added to equals, hashCode and toString together to keep them
 * consistent.
 */
package com.quatatec.channelsmallshop.service.vo.order;

import com.quatatec.channelsmallshop.service.vo.base.BaseResponseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

@Api(value = "查询订单列表返回对象")
public class OrderPageResultVO extends BaseResponseVO {

    @ApiModelProperty(name = "orderId", value = "订单编号")
    private String orderId;

    /**
     * java.util.Date is mutable and is stored and returned by reference, so changing it through
     * either the caller or a getter alters this object and its hash code.
     */
    @ApiModelProperty(name = "orderCreateTime", value = "订单创建时间")
    private Date orderCreateTime;

    @ApiModelProperty(name = "shopAuthAppId", value = "小店APPID")
    private String shopAuthAppId;

    @ApiModelProperty(name = "shopNickName", value = "所属店铺")
    private String shopNickName;

    /**
     * May be null or empty; equality and hashing delegate to the list's own equals and hashCode,
     * so element order and each element's equality matter.
     */
    @ApiModelProperty(name = "orderProductInfoList", value = "订单商品信息")
    private List<OrderProductInfo> orderProductInfoList;

    /**
     * Nullable Integer rather than int, so an absent status stays null and equals treats two nulls
     * as equal; this class never checks the code values.
     */
    @ApiModelProperty(name = "orderStatus", value = "10-待付款，20-待发货，21-部分发货，30-待收货，100-完成，200-全部商品售后之后，订单取消，250-未付款用户主动取消或超时未付款订单自动取消")
    private Integer orderStatus;

    /**
     * Like orderStatus this may be null, and this class defines no code values for it.
     */
    @ApiModelProperty(name = "afterSaleOrderStatus", value = "售后状态")
    private Integer afterSaleOrderStatus;

    @ApiModelProperty(name = "consigneeUserName", value = "收件人姓名")
    private String consigneeUserName;

    @ApiModelProperty(name = "consigneeTelNumber", value = "收件人联系方式")
    private String consigneeTelNumber;

    @ApiModelProperty(name = "detailInfo", value = "省市区详细地址")
    private String detailInfo;

    @ApiModelProperty(name = "customerNotes", value = "买家备注")
    private String customerNotes;

    @ApiModelProperty(name = "shareUserName", value = "分享员")
    private String shareUserName;


    public String getOrderId() {
        return this.orderId;
    }

    public Date getOrderCreateTime() {
        return this.orderCreateTime;
    }

    public String getShopAuthAppId() {
        return this.shopAuthAppId;
    }

    public String getShopNickName() {
        return this.shopNickName;
    }

    /**
     * Returns the stored list itself, not a copy, so callers can change this object's products
     * through it.
     */
    public List<OrderProductInfo> getOrderProductInfoList() {
        return this.orderProductInfoList;
    }

    public Integer getOrderStatus() {
        return this.orderStatus;
    }

    public Integer getAfterSaleOrderStatus() {
        return this.afterSaleOrderStatus;
    }

    public String getConsigneeUserName() {
        return this.consigneeUserName;
    }

    public String getConsigneeTelNumber() {
        return this.consigneeTelNumber;
    }

    public String getDetailInfo() {
        return this.detailInfo;
    }

    public String getCustomerNotes() {
        return this.customerNotes;
    }

    public String getShareUserName() {
        return this.shareUserName;
    }

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public void setOrderCreateTime(final Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public void setShopAuthAppId(final String shopAuthAppId) {
        this.shopAuthAppId = shopAuthAppId;
    }

    public void setShopNickName(final String shopNickName) {
        this.shopNickName = shopNickName;
    }

    /**
     * Keeps the caller's list reference, so later additions or removals on that list show through
     * getOrderProductInfoList and change the hash code.
     */
    public void setOrderProductInfoList(final List<OrderProductInfo> orderProductInfoList) {
        this.orderProductInfoList = orderProductInfoList;
    }

    public void setOrderStatus(final Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setAfterSaleOrderStatus(final Integer afterSaleOrderStatus) {
        this.afterSaleOrderStatus = afterSaleOrderStatus;
    }

    public void setConsigneeUserName(final String consigneeUserName) {
        this.consigneeUserName = consigneeUserName;
    }

    public void setConsigneeTelNumber(final String consigneeTelNumber) {
        this.consigneeTelNumber = consigneeTelNumber;
    }

    public void setDetailInfo(final String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public void setCustomerNotes(final String customerNotes) {
        this.customerNotes = customerNotes;
    }

    public void setShareUserName(final String shareUserName) {
        this.shareUserName = shareUserName;
    }

    /**
     * Returns true at once for the same instance and rejects anything that is not an
     * OrderPageResultVO. It then asks the other object's canEqual, so a subclass that narrows
     * canEqual can refuse the match and keep equality symmetric. After that it compares the fields
     * one by one and returns false at the first mismatch. Inherited BaseResponseVO state is not
     * compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderPageResultVO)) return false;
        final OrderPageResultVO other = (OrderPageResultVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        // Every field below repeats this null-safe test: if this side is null the other must also
        // be null, otherwise the value's own equals decides.
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$orderCreateTime = this.getOrderCreateTime();
        final Object other$orderCreateTime = other.getOrderCreateTime();
        if (this$orderCreateTime == null ? other$orderCreateTime != null : !this$orderCreateTime.equals(other$orderCreateTime))
            return false;
        final Object this$shopAuthAppId = this.getShopAuthAppId();
        final Object other$shopAuthAppId = other.getShopAuthAppId();
        if (this$shopAuthAppId == null ? other$shopAuthAppId != null : !this$shopAuthAppId.equals(other$shopAuthAppId))
            return false;
        final Object this$shopNickName = this.getShopNickName();
        final Object other$shopNickName = other.getShopNickName();
        if (this$shopNickName == null ? other$shopNickName != null : !this$shopNickName.equals(other$shopNickName))
            return false;
        final Object this$orderProductInfoList = this.getOrderProductInfoList();
        final Object other$orderProductInfoList = other.getOrderProductInfoList();
        // Lists are equal only when they hold equal elements in the same order, so the same
        // products listed in a different order make two results unequal.
        if (this$orderProductInfoList == null ? other$orderProductInfoList != null : !this$orderProductInfoList.equals(other$orderProductInfoList))
            return false;
        final Object this$orderStatus = this.getOrderStatus();
        final Object other$orderStatus = other.getOrderStatus();
        if (this$orderStatus == null ? other$orderStatus != null : !this$orderStatus.equals(other$orderStatus))
            return false;
        final Object this$afterSaleOrderStatus = this.getAfterSaleOrderStatus();
        final Object other$afterSaleOrderStatus = other.getAfterSaleOrderStatus();
        if (this$afterSaleOrderStatus == null ? other$afterSaleOrderStatus != null : !this$afterSaleOrderStatus.equals(other$afterSaleOrderStatus))
            return false;
        final Object this$consigneeUserName = this.getConsigneeUserName();
        final Object other$consigneeUserName = other.getConsigneeUserName();
        if (this$consigneeUserName == null ? other$consigneeUserName != null : !this$consigneeUserName.equals(other$consigneeUserName))
            return false;
        final Object this$consigneeTelNumber = this.getConsigneeTelNumber();
        final Object other$consigneeTelNumber = other.getConsigneeTelNumber();
        if (this$consigneeTelNumber == null ? other$consigneeTelNumber != null : !this$consigneeTelNumber.equals(other$consigneeTelNumber))
            return false;
        final Object this$detailInfo = this.getDetailInfo();
        final Object other$detailInfo = other.getDetailInfo();
        if (this$detailInfo == null ? other$detailInfo != null : !this$detailInfo.equals(other$detailInfo))
            return false;
        final Object this$customerNotes = this.getCustomerNotes();
        final Object other$customerNotes = other.getCustomerNotes();
        if (this$customerNotes == null ? other$customerNotes != null : !this$customerNotes.equals(other$customerNotes))
            return false;
        final Object this$shareUserName = this.getShareUserName();
        final Object other$shareUserName = other.getShareUserName();
        if (this$shareUserName == null ? other$shareUserName != null : !this$shareUserName.equals(other$shareUserName))
            return false;
        return true;
    }

    /**
     * Called on the other object during equals. A subclass that overrides it to test for its own
     * type stops a base instance from counting as equal to a subclass instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OrderPageResultVO;
    }

    /**
     * Folds in the same twelve fields that equals compares, so equal objects always get equal
     * hashes. Starting from 1, each field multiplies the running value by 59 and adds the field's
     * hash, or 43 when it is null. For example, orderId "A" (hash 65) gives 1*59+65 = 124 and a
     * null orderId gives 102, before the next field is folded in. The int arithmetic wraps on
     * overflow without error.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $orderCreateTime = this.getOrderCreateTime();
        result = result * PRIME + ($orderCreateTime == null ? 43 : $orderCreateTime.hashCode());
        final Object $shopAuthAppId = this.getShopAuthAppId();
        result = result * PRIME + ($shopAuthAppId == null ? 43 : $shopAuthAppId.hashCode());
        final Object $shopNickName = this.getShopNickName();
        result = result * PRIME + ($shopNickName == null ? 43 : $shopNickName.hashCode());
        final Object $orderProductInfoList = this.getOrderProductInfoList();
        result = result * PRIME + ($orderProductInfoList == null ? 43 : $orderProductInfoList.hashCode());
        final Object $orderStatus = this.getOrderStatus();
        result = result * PRIME + ($orderStatus == null ? 43 : $orderStatus.hashCode());
        final Object $afterSaleOrderStatus = this.getAfterSaleOrderStatus();
        result = result * PRIME + ($afterSaleOrderStatus == null ? 43 : $afterSaleOrderStatus.hashCode());
        final Object $consigneeUserName = this.getConsigneeUserName();
        result = result * PRIME + ($consigneeUserName == null ? 43 : $consigneeUserName.hashCode());
        final Object $consigneeTelNumber = this.getConsigneeTelNumber();
        result = result * PRIME + ($consigneeTelNumber == null ? 43 : $consigneeTelNumber.hashCode());
        final Object $detailInfo = this.getDetailInfo();
        result = result * PRIME + ($detailInfo == null ? 43 : $detailInfo.hashCode());
        final Object $customerNotes = this.getCustomerNotes();
        result = result * PRIME + ($customerNotes == null ? 43 : $customerNotes.hashCode());
        final Object $shareUserName = this.getShareUserName();
        result = result * PRIME + ($shareUserName == null ? 43 : $shareUserName.hashCode());
        return result;
    }

    /**
     * Prints every field through its getter, so null fields appear as the word null and the
     * product list uses its own toString. The output includes the consignee name, phone, address
     * and buyer notes.
     */
    @Override
    public String toString() {
        return "OrderPageResultVO(orderId=" + this.getOrderId() + ", orderCreateTime=" + this.getOrderCreateTime() + ", shopAuthAppId=" + this.getShopAuthAppId() + ", shopNickName=" + this.getShopNickName() + ", orderProductInfoList=" + this.getOrderProductInfoList() + ", orderStatus=" + this.getOrderStatus() + ", afterSaleOrderStatus=" + this.getAfterSaleOrderStatus() + ", consigneeUserName=" + this.getConsigneeUserName() + ", consigneeTelNumber=" + this.getConsigneeTelNumber() + ", detailInfo=" + this.getDetailInfo() + ", customerNotes=" + this.getCustomerNotes() + ", shareUserName=" + this.getShareUserName() + ")";
    }
}

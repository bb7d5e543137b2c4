/*
 * Maps WeChat after-sale status codes to Chinese descriptions. Each constant's code repeats its
 * own name. The lookup method scans every constant in declaration order to find a match.
 */
package com.quatatec.channelsmallshop.service.enumerations;

public enum AfterSaleOrderStatusByWechatEnum {
    USER_CANCELD("USER_CANCELD","用户取消申请"),
    MERCHANT_PROCESSING("MERCHANT_PROCESSING","商家受理中"),
    MERCHANT_REJECT_REFUND("MERCHANT_REJECT_REFUND","商家拒绝退款"),
    MERCHANT_REJECT_RETURN("MERCHANT_REJECT_RETURN","商家拒绝退货退款"),
    USER_WAIT_RETURN("USER_WAIT_RETURN","待买家退货"),
    RETURN_CLOSED("RETURN_CLOSED","退货退款关闭"),
    MERCHANT_WAIT_RECEIPT("MERCHANT_WAIT_RECEIPT","待商家收货"),
    MERCHANT_OVERDUE_REFUND("MERCHANT_OVERDUE_REFUND","商家逾期未退款"),
    MERCHANT_REFUND_SUCCESS("MERCHANT_REFUND_SUCCESS","退款完成"),
    MERCHANT_RETURN_SUCCESS("MERCHANT_RETURN_SUCCESS","退货退款完成"),
    PLATFORM_REFUNDING("PLATFORM_REFUNDING","平台退款中"),
    PLATFORM_REFUND_FAIL("PLATFORM_REFUND_FAIL","平台退款失败"),
    USER_WAIT_CONFIRM("USER_WAIT_CONFIRM","待用户确认"),
    MERCHANT_REFUND_RETRY_FAIL("MERCHANT_REFUND_RETRY_FAIL","商家打款失败，客服关闭售后"),
    MERCHANT_FAIL("MERCHANT_FAIL","售后关闭");

    /**
     * These fields are changeable through the setters. Because each enum constant is a single
     * shared instance, a setter call changes the value for every user in the JVM.
     */
    private String code ;
    private String desc ;

    private AfterSaleOrderStatusByWechatEnum(String code ,String desc){
        this.code = code ;
        this.desc = desc ;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Matching is case-sensitive. For example, "RETURN_CLOSED" yields its description, while
     * "return_closed" yields "". An unknown or null code also returns an empty string, never null,
     * because equals(null) is false.
     */
    public static String getDescByCode(String code){
        for (AfterSaleOrderStatusByWechatEnum item: AfterSaleOrderStatusByWechatEnum.values()) {
            if (item.getCode().equals(code)){
                return item.getDesc();
            }
        }
        return "" ;
    }
}

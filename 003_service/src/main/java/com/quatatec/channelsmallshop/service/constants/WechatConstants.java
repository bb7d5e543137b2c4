/*
 * WeChat-related constants; both limits equal one hour, one in seconds (3600) and one in
 * milliseconds (3,600,000).
 */
package com.quatatec.channelsmallshop.service.constants;

public class WechatConstants {

    public final static String WECHAT_RESPONSE_SUCCESS = "success";

    public final static Long WX_CALL_BACK_MAX_TIME_LIMIT_SECOND = 60 * 60L;

    public final static Long ACCESS_TOKEN_REFRESH_MAX_TIME_MS = 60 * 60 * 1000L;

    public final static String INFO_TYPE_COMPONENT_VERIFY_TICKET = "component_verify_ticket";

    public final static String ZONE_OFFSET = "+8";
}

/*
 * Boxed Integer codes for the two shop authorization types; compare them with equals, not ==.
 */
package com.quatatec.channelsmallshop.service.constants;

public class SystemConstants {

    /**
     * 店铺授权类型 开发
     */
    public static final Integer SHOP_AUTH_TYPE_DEV = 1;

    /**
     * 店铺授权类型 服务市场
     */
    public static final Integer SHOP_AUTH_TYPE_SERVICE_MARKET = 2;
}

/*
 * Holds WeChat API endpoint templates for channel shop products and orders, tokens, service-market
 * and account lookups. Text wrapped in hash signs, such as #ACCESS_TOKEN#, #APPID# and
 * #APPSECRET#, marks a placeholder to be replaced with a real value.
 */
package com.quatatec.channelsmallshop.service.constants;

public final class ChannelUrlConstants {
    public final static String LIST_PRODUCT = "https://api.weixin.qq.com/channels/ec/product/list/get?access_token=#ACCESS_TOKEN#";
    public final static String GET_PRODUCT = "https://api.weixin.qq.com/channels/ec/product/get?access_token=#ACCESS_TOKEN#";

    public final static String LIST_ORDER = "https://api.weixin.qq.com/channels/ec/order/list/get?access_token=#ACCESS_TOKEN#";
    public final static String GET_ORDER = "https://api.weixin.qq.com/channels/ec/order/get?access_token=#ACCESS_TOKEN#";


    /**
     * This template carries no placeholder, so nothing is substituted into it.
     */
    public final static String API_COMPONENT_TOKEN_URL = "https://api.weixin.qq.com/cgi-bin/component/api_component_token";

    /**
     * This template needs two substitutions, the app id and the secret, and both end up in the
     * query string.
     */
    public final static String GET_TOKEN_URL = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=#APPID#&secret=#APPSECRET#";


    public final static String GET_WXA_SERVICE_MARKET_QR_CODE = "https://api.weixin.qq.com/wxa/servicemarket/getwxaqrcode?access_token=#ACCESS_TOKEN#";

    public final static String GET_SERVICE_BUYER_URL = "https://api.weixin.qq.com/wxa/servicemarket/service/get_service_buyer?access_token=#ACCESS_TOKEN#";

    public final static String GET_CHANNELS_BASICS_INFO_URL = "https://api.weixin.qq.com/channels/ec/basics/info/get?access_token=#ACCESS_TOKEN#";

    public final static String GET_OPEN_ACCOUNT_URL = "https://api.weixin.qq.com/cgi-bin/open/get?access_token=#ACCESS_TOKEN#";


    public final static String API_GET_AUTHORIZER_INFO_URL = "https://api.weixin.qq.com/cgi-bin/component/api_get_authorizer_info?access_token=#ACCESS_TOKEN#";
    /**
     * The same #ACCESS_TOKEN# marker sits in the component_access_token parameter here, so the
     * value substituted is a component token rather than an ordinary access token.
     */
    public final static String API_AUTHORIZER_TOKEN_URL = "https://api.weixin.qq.com/cgi-bin/component/api_authorizer_token?component_access_token=#ACCESS_TOKEN#";

}

package com.quatatec.channelsmallshop.service.interfaces;

/**
 * 微信接口调用凭据
 */
public interface WeChatService {

    /**
     * The authorizer's access token, got with the component's access token and the authorizer's
     * refresh token from their rows; null when either row is missing.
     */
    String getChannelsShopAccessToken(String authorizerAppId, String componentAppId);

    /**
     * The service platform app's access token: the stored one while younger than
     * WechatConstants.ACCESS_TOKEN_REFRESH_MAX_TIME_MS, else a new one that is stored.
     */
    String getWxServiceMarketToken();
}

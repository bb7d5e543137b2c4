/*
 * Row of channels_wx_service_platform_auth: the platform app's credentials and its cached access
 * token.
 */
package com.quatatec.channelsmallshop.service.entity.po;

import java.util.Date;

import lombok.Data;

/**
 * 服务平台应用授权信息（channels_wx_service_platform_auth）
 */
@Data
public class ChannelsWxServicePlatformAuthPO {
    private Long id;
    private String platformAppId;
    private String platformAppSecret;
    private String token;
    private String encodingAeskey;
    private String accessToken;
    /**
     * getWxServiceMarketToken compares this with the current time to decide whether accessToken
     * can be reused.
     */
    private Date accessTokenRefreshTime;
    private Date updateTime;
}

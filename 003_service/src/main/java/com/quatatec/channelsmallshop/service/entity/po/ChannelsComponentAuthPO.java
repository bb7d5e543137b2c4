/*
 * Row of channels_component_auth: a third-party platform's app credentials, its verify ticket and
 * its component access token, each with its time.
 */
package com.quatatec.channelsmallshop.service.entity.po;

import java.util.Date;

import lombok.Data;

/**
 * 第三方平台授权信息（channels_component_auth）
 */
@Data
public class ChannelsComponentAuthPO {
    private Long id;
    private String componentAppId;
    private String componentAppSecret;
    private String token;
    private String encodingAeskey;
    private String componentVerifyTicket;
    private Date componentVerifyTicketTime;
    /**
     * WeChatServiceImpl reads this token as stored when it requests authorizer tokens.
     */
    private String componentAccessToken;
    private Date componentAccessTokenRefreshTime;
    private Date updateTime;
}

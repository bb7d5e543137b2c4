/*
 * Row of channels_component_authorizer_auth, linking an authorizer app to a component app with the
 * authorizer's refresh token.
 */
package com.quatatec.channelsmallshop.service.entity.po;

import java.util.Date;

import lombok.Data;

/**
 * 第三方平台的授权方授权信息（channels_component_authorizer_auth）
 */
@Data
public class ChannelsComponentAuthorizerAuthPO {
    private Long id;
    private String componentAppId;
    private String authorizerAppId;
    private String serviceId;
    private String authorizerRefreshToken;
    private Date createTime;
    private Date updateTime;
    /**
     * WeChatServiceImpl only reads rows whose valid is 1.
     */
    private Integer valid;
}

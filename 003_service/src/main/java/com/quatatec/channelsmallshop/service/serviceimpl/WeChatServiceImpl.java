/*
 * Turns stored WeChat credentials, read through three mappers, into access tokens by way of
 * WechatTools. The shop token path reads the component row and the authorizer row, both limited to
 * valid 1, and exchanges the authorizer's refresh token using the component access token as
 * stored; it writes nothing back. The service market path caches the platform app's token in its
 * row: it reuses the token within ACCESS_TOKEN_REFRESH_MAX_TIME_MS, and otherwise fetches and
 * saves a new one. Both paths return null when a row is missing or the remote result is null.
 */
package com.quatatec.channelsmallshop.service.serviceimpl;

import com.quatatec.channelsmallshop.service.constants.WechatConstants;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsComponentAuthPO;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsComponentAuthPOExample;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsComponentAuthorizerAuthPO;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsComponentAuthorizerAuthPOExample;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsWxServicePlatformAuthPO;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsWxServicePlatformAuthPOExample;
import com.quatatec.channelsmallshop.service.interfaces.WeChatService;
import com.quatatec.channelsmallshop.service.mapper.ChannelsComponentAuthPOMapper;
import com.quatatec.channelsmallshop.service.mapper.ChannelsComponentAuthorizerAuthPOMapper;
import com.quatatec.channelsmallshop.service.mapper.ChannelsWxServicePlatformAuthPOMapper;
import com.quatatec.channelsmallshop.service.utils.WechatTools;
import com.quatatec.channelsmallshop.service.vo.wechat.ApiAuthorizerTokenParamVO;
import com.quatatec.channelsmallshop.service.vo.wechat.ApiAuthorizerTokenResultVO;
import com.quatatec.channelsmallshop.service.vo.wechat.GetAccessTokenResultVO;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WeChatServiceImpl implements WeChatService {

    private static final Logger log = LoggerFactory.getLogger(WeChatServiceImpl.class);

    @Autowired
    private ChannelsComponentAuthPOMapper channelsComponentAuthPOMapper;
    @Autowired
    private ChannelsComponentAuthorizerAuthPOMapper channelsComponentAuthorizerAuthPOMapper;
    @Autowired
    private ChannelsWxServicePlatformAuthPOMapper wxServicePlatformAuthPOMapper;

    @Override
    public String getChannelsShopAccessToken(String authorizerAppId, String componentAppId) {
        // Both queries run before the emptiness check, so the authorizer query runs even when the
        // component row is missing.
        ChannelsComponentAuthPOExample componentAuthPOExample = new ChannelsComponentAuthPOExample();
        componentAuthPOExample.createCriteria()
                .andComponentAppIdEqualTo(componentAppId)
                .andValidEqualTo(1);
        List<ChannelsComponentAuthPO> channelsComponentAuthPOS = channelsComponentAuthPOMapper.selectByExample(componentAuthPOExample);
        ChannelsComponentAuthorizerAuthPOExample authorizerAuthPOExample = new ChannelsComponentAuthorizerAuthPOExample();
        authorizerAuthPOExample.createCriteria()
                .andAuthorizerAppIdEqualTo(authorizerAppId)
                .andComponentAppIdEqualTo(componentAppId)
                .andValidEqualTo(1);
        List<ChannelsComponentAuthorizerAuthPO> authorizerAuthPOS = channelsComponentAuthorizerAuthPOMapper.selectByExample(authorizerAuthPOExample);
        // If either list is empty, no token can be requested. The log records both ids so that the
        // missing pair can be traced.
        if (CollectionUtils.isEmpty(channelsComponentAuthPOS) || CollectionUtils.isEmpty(authorizerAuthPOS)) {
            log.info("getChannelsShopAccessToken no auth row, authorizerAppId: {} componentAppId: {}", authorizerAppId, componentAppId);
            return null;
        }
        ApiAuthorizerTokenParamVO paramVO = new ApiAuthorizerTokenParamVO();
        paramVO.setComponent_appid(componentAppId);
        paramVO.setAuthorizer_appid(authorizerAppId);
        // Only the first row of each list is used. With duplicate valid rows, the order the mapper
        // returns decides which refresh token and which component token apply.
        paramVO.setAuthorizer_refresh_token(authorizerAuthPOS.get(0).getAuthorizerRefreshToken());
        // The component access token is passed exactly as stored; this method neither checks its
        // age nor refreshes it.
        ApiAuthorizerTokenResultVO resultVO = WechatTools.apiAuthorizerToken(paramVO, channelsComponentAuthPOS.get(0).getComponentAccessToken());
        // A null result from WechatTools gives null, and so does a result that carries no
        // authorizer_access_token.
        return resultVO == null ? null : resultVO.getAuthorizer_access_token();
    }

    @Override
    public String getWxServiceMarketToken() {
        ChannelsWxServicePlatformAuthPOExample example = new ChannelsWxServicePlatformAuthPOExample();
        // Only valid rows count. There is no app id condition, so the first valid row returned is
        // the one used.
        example.createCriteria().andValidEqualTo(1);
        List<ChannelsWxServicePlatformAuthPO> platformAuthPOS = wxServicePlatformAuthPOMapper.selectByExample(example);
        if (CollectionUtils.isEmpty(platformAuthPOS)) {
            return null;
        }
        ChannelsWxServicePlatformAuthPO platformAuthPO = platformAuthPOS.get(0);
        Date refreshTime = platformAuthPO.getAccessTokenRefreshTime();
        // Reuse needs a token, a refresh time and an age below the limit. For example, with a
        // refresh 600000 ms ago, the token is reused only if ACCESS_TOKEN_REFRESH_MAX_TIME_MS
        // exceeds 600000. A refresh time in the future gives a negative age, so the token is also
        // reused.
        if (platformAuthPO.getAccessToken() != null && refreshTime != null
                && System.currentTimeMillis() - refreshTime.getTime() < WechatConstants.ACCESS_TOKEN_REFRESH_MAX_TIME_MS) {
            return platformAuthPO.getAccessToken();
        }
        GetAccessTokenResultVO accessTokenResultVO = WechatTools.getAccessToken(platformAuthPO.getPlatformAppId(), platformAuthPO.getPlatformAppSecret());
        // A failed fetch leaves the row untouched and returns null, so the next call tries again.
        if (accessTokenResultVO == null || accessTokenResultVO.getAccess_token() == null) {
            return null;
        }
        // The row is written only after a token arrives. Setting the refresh time to now lets
        // calls within the limit reuse this token.
        platformAuthPO.setAccessToken(accessTokenResultVO.getAccess_token());
        platformAuthPO.setAccessTokenRefreshTime(new Date());
        platformAuthPO.setUpdateTime(new Date());
        wxServicePlatformAuthPOMapper.updateByPrimaryKeySelective(platformAuthPO);
        return platformAuthPO.getAccessToken();
    }
}

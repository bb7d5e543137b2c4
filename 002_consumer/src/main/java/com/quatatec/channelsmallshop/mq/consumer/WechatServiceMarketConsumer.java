/*
 * Handles service-market purchase messages from the WeChat topic. The encrypted body names a
 * service platform app, and that app's valid record supplies the token and AES key for decryption.
 * The decrypted fields give a service id, the buyer's app id and brand and company ids. The
 * service id leads to a component app id, and that leads to the stored component access token.
 * With that token the buyer's service expiry and authorizer details are fetched, and then a
 * shop-info row and an authorizer-auth row are inserted. Last, an authorizer access token is
 * obtained to fetch the shop's basic info and open-platform account, and the shop-info row is
 * updated with them.
 */
package com.quatatec.channelsmallshop.mq.consumer;

import cn.quatatec.rocketmq.spring.annotation.RocketMQMessageListener;
import cn.quatatec.rocketmq.spring.core.consumer.ConsumerMessage;
import cn.quatatec.rocketmq.spring.core.consumer.RocketMQListener;

import com.quatatec.channelsmallshop.service.constants.ChannelMqConstants;
import com.quatatec.channelsmallshop.service.constants.SystemConstants;
import com.quatatec.channelsmallshop.service.constants.WechatConstants;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsComponentAuthPO;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsComponentAuthPOExample;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsComponentAuthorizerAuthPO;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsSmallShopInfoPO;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsWxServiceComponentPO;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsWxServiceComponentPOExample;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsWxServicePlatformAuthPO;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsWxServicePlatformAuthPOExample;
import com.quatatec.channelsmallshop.service.exception.ChannelsException;
import com.quatatec.channelsmallshop.service.interfaces.WeChatService;
import com.quatatec.channelsmallshop.service.mapper.ChannelsComponentAuthPOMapper;
import com.quatatec.channelsmallshop.service.mapper.ChannelsComponentAuthorizerAuthPOMapper;
import com.quatatec.channelsmallshop.service.mapper.ChannelsSmallShopInfoPOMapper;
import com.quatatec.channelsmallshop.service.mapper.ChannelsWxServiceComponentPOMapper;
import com.quatatec.channelsmallshop.service.mapper.ChannelsWxServicePlatformAuthPOMapper;
import com.quatatec.channelsmallshop.service.utils.WechatTools;
import com.quatatec.channelsmallshop.service.utils.msgcrypt.AesException;
import com.quatatec.channelsmallshop.service.utils.msgcrypt.WXBizMsgCrypt;
import com.quatatec.channelsmallshop.service.utils.msgcrypt.XMLParse;
import com.quatatec.channelsmallshop.service.vo.wechat.ApiGetAuthorizerInfoResultVO;
import com.quatatec.channelsmallshop.service.vo.wechat.GetChannelsBasicsInfoResultVO;
import com.quatatec.channelsmallshop.service.vo.wechat.GetServiceBuyerExpireTimeResultVO;
import com.quatatec.channelsmallshop.service.vo.wechat.WechatBaseRequestVO;
import com.quatatec.utils.jacksonutils.JacksonUtil;

import java.sql.Date;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import jodd.time.TimeUtil;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Only messages on the WeChat topic that carry the service-market tag reach this listener; verify
 * tickets on the same topic are handled by the other consumer.
 */
@RocketMQMessageListener(topic = ChannelMqConstants.CHANNEL_WX_TOPIC, tags = ChannelMqConstants.CHANNEL_WECHAT_SERVICE_MARKET_TAG)
public class WechatServiceMarketConsumer implements RocketMQListener<WechatBaseRequestVO> {

    private static final Logger log = LoggerFactory.getLogger(WechatServiceMarketConsumer.class);

    @Autowired
    private ChannelsWxServicePlatformAuthPOMapper wxServicePlatformAuthPOMapper;
    @Autowired
    private ChannelsWxServiceComponentPOMapper channelsWxServiceComponentPOMapper;
    @Autowired
    private ChannelsComponentAuthPOMapper channelsComponentAuthPOMapper;
    @Autowired
    private ChannelsSmallShopInfoPOMapper channelsSmallShopInfoPOMapper;
    @Autowired
    private ChannelsComponentAuthorizerAuthPOMapper channelsComponentAuthorizerAuthPOMapper;

    @Autowired
    private WeChatService weChatService;

    @Override
    public void onMessage(ConsumerMessage<WechatBaseRequestVO> consumerMessage) {
        log.info("WechatServiceMarketConsumer consumerMessage: {}", JacksonUtil.bean2Json(consumerMessage));

        WechatBaseRequestVO message = consumerMessage.getMessage();
        String postData = message.getPostData();
        String nonce = message.getNonce();
        String timestamp = message.getTimestamp();
        String msgSignature = message.getMsg_signature();

        // The empty array is replaced on success; on failure the method returns, so it is never
        // indexed.
        Object[] encrypt = new Object[0];
        try {
            encrypt = XMLParse.extract(postData);
        } catch (AesException e) {
            log.info("WechatServiceMarketConsumer extract exception: {}", e);
            return;
        }
        // The first extracted element is the service platform app id; it is used for the platform
        // lookup and for decryption, not as the component app id used later.
        String appId = String.valueOf(encrypt[0]);
        ChannelsWxServicePlatformAuthPOExample wxServicePlatformAuthPOExample = new ChannelsWxServicePlatformAuthPOExample();
        wxServicePlatformAuthPOExample.createCriteria()
                .andPlatformAppIdEqualTo(appId)
                .andValidEqualTo(1);
        // Only rows with valid = 1 match, and the first row returned supplies the token and AES
        // key.
        List<ChannelsWxServicePlatformAuthPO> channelsWxServicePlatformAuthPOS = wxServicePlatformAuthPOMapper.selectByExample(wxServicePlatformAuthPOExample);
        log.info("channelsWxServicePlatformAuthPOS size: {}", CollectionUtils.size(channelsWxServicePlatformAuthPOS));
        if (CollectionUtils.isEmpty(channelsWxServicePlatformAuthPOS)) {
            return;
        }
        ChannelsWxServicePlatformAuthPO channelsWxServicePlatformAuthPO = channelsWxServicePlatformAuthPOS.get(0);
        String token = channelsWxServicePlatformAuthPO.getToken();
        String encodingAeskey = channelsWxServicePlatformAuthPO.getEncodingAeskey();
        //解密数据
        String decryptMsg = null;
        try {
            WXBizMsgCrypt wxBizMsgCrypt = new WXBizMsgCrypt(token, encodingAeskey, appId);
            // An AesException from signature checking or decryption is logged and the message is
            // dropped before any database write.
            decryptMsg = wxBizMsgCrypt.decryptMsg(msgSignature, timestamp, nonce, postData);
        } catch (AesException e) {
            log.info("WechatServiceMarketConsumer decryptMsg exception: {}", e);
            return;
        }
        log.info("WechatServiceMarketConsumer decryptMsg: {}", decryptMsg);
        //构建对象
        Map<String, String> postMap = WechatTools.getPostMap(decryptMsg);
        // The keys are read exactly as written, so a renamed or missing key gives null here.
        String serviceId = postMap.get("serviceId");
        String authAppid = postMap.get("appid");
        // Long.valueOf throws NumberFormatException on a missing or non-numeric value, and that
        // exception leaves onMessage before any lookup or insert.
        Long sysBrandId = Long.valueOf(postMap.get("sysBrandId"));
        Long sysCompanyId = Long.valueOf(postMap.get("sysCompanyId"));
        Long createTime = Long.valueOf(postMap.get("CreateTime"));
        //通过 serviceid 获取 第三方基本信息
        ChannelsWxServiceComponentPOExample channelsWxServiceComponentPOExample = new ChannelsWxServiceComponentPOExample();
        channelsWxServiceComponentPOExample.createCriteria()
                .andServiceIdEqualTo(serviceId)
                .andValidEqualTo(1);
        // The service id maps to the component app whose token is used for every later WeChat
        // call; with no valid mapping the message is dropped.
        List<ChannelsWxServiceComponentPO> channelsWxServiceComponentPOS = channelsWxServiceComponentPOMapper.selectByExample(channelsWxServiceComponentPOExample);
        log.info("channelsWxServiceComponentPOS: {}", JacksonUtil.list2Json(channelsWxServiceComponentPOS));
        if (CollectionUtils.isEmpty(channelsWxServiceComponentPOS)) {
            return;
        }
        ChannelsWxServiceComponentPO channelsWxServiceComponentPO = channelsWxServiceComponentPOS.get(0);
        String componentAppId = channelsWxServiceComponentPO.getComponentAppId();
        //获取第三方平台 token
        ChannelsComponentAuthPOExample channelsComponentAuthPOExample = new ChannelsComponentAuthPOExample();
        channelsComponentAuthPOExample.createCriteria()
                .andComponentAppIdEqualTo(componentAppId)
                .andValidEqualTo(1);
        List<ChannelsComponentAuthPO> channelsComponentAuthPOS = channelsComponentAuthPOMapper.selectByExample(channelsComponentAuthPOExample);
        log.info("channelsComponentAuthPOS size: {}", CollectionUtils.size(channelsComponentAuthPOS));
        if (CollectionUtils.isEmpty(channelsComponentAuthPOS)) {
            return;
        }
        // Only the stored token is read and nothing is refreshed here; the verify-ticket consumer
        // is what renews this field on the same component record.
        String componentAccessToken = channelsComponentAuthPOS.get(0).getComponentAccessToken();
        //获取用户访问 serviceId 的授权过期时间
        GetServiceBuyerExpireTimeResultVO serviceBuyerExpireTime = WechatTools.getServiceBuyerExpireTime(serviceId, authAppid, componentAccessToken);
        log.info("serviceBuyerExpireTime: {}", JacksonUtil.bean2Json(serviceBuyerExpireTime));
        //获取授权方详细信息
        ApiGetAuthorizerInfoResultVO apiGetAuthorizerInfoResultVO = WechatTools.apiGetAuthorizerInfo(componentAppId, authAppid, componentAccessToken);
        log.info("apiGetAuthorizerInfoResultVO received: {}", apiGetAuthorizerInfoResultVO != null);
        // Without the authorizer info nothing is stored; the message goes back to RocketMQ.
        if (apiGetAuthorizerInfoResultVO == null) {
            throw new ChannelsException("apiGetAuthorizerInfo failed, authorizer_appid: " + authAppid);
        }
        //数据入库
        ChannelsSmallShopInfoPO channelsSmallShopInfoPO = new ChannelsSmallShopInfoPO();
        channelsSmallShopInfoPO.setSysCompanyId(sysCompanyId);
        channelsSmallShopInfoPO.setSysBrandId(sysBrandId);
        channelsSmallShopInfoPO.setAppId(authAppid);
        // CreateTime is in seconds, so 1700000000 becomes 1700000000000 ms, which is turned into a
        // local date-time and then into an instant at the WechatConstants.ZONE_OFFSET offset. Date
        // here is java.sql.Date, but Date.from is java.util.Date's inherited static method and
        // yields a java.util.Date.
        channelsSmallShopInfoPO.setShopAuthStartTime(Date.from(TimeUtil.fromMilliseconds(createTime * 1000L).toInstant(ZoneOffset.of(WechatConstants.ZONE_OFFSET))));
        // With no expiry result, the end time stays null, and insertSelective leaves that column
        // out.
        if (serviceBuyerExpireTime != null) {
            // Picks the latest expire_time across all specs, so specs of 1700000000 and 1800000000
            // give 1800000000; an empty spec list makes get() throw NoSuchElementException.
            Long expireTime = serviceBuyerExpireTime.getSpec_list().stream()
                    .map(GetServiceBuyerExpireTimeResultVO.Spec::getExpire_time)
                    .max(Comparator.naturalOrder())
                    .get();
            channelsSmallShopInfoPO.setShopAuthEndTime(Date.from(TimeUtil.fromMilliseconds(expireTime * 1000L).toInstant(ZoneOffset.of(WechatConstants.ZONE_OFFSET))));
        }
        channelsSmallShopInfoPO.setShopAuthType(SystemConstants.SHOP_AUTH_TYPE_SERVICE_MARKET);
        channelsSmallShopInfoPO.setCreateDate(new java.util.Date());
        channelsSmallShopInfoPO.setUpdateDate(new java.util.Date());
        channelsSmallShopInfoPO.setValid(1);
        // Inserted with ids, auth times and type only; nickname, avatar, type, status and bind
        // flag are filled in by the update at the end through this same object's primary key.
        channelsSmallShopInfoPOMapper.insertSelective(channelsSmallShopInfoPO);
        //更新小程序基本信息
        //小程序授权信息入库
        ChannelsComponentAuthorizerAuthPO channelsComponentAuthorizerAuthPO = new ChannelsComponentAuthorizerAuthPO();
        channelsComponentAuthorizerAuthPO.setComponentAppId(componentAppId);
        channelsComponentAuthorizerAuthPO.setAuthorizerAppId(authAppid);
        channelsComponentAuthorizerAuthPO.setServiceId(serviceId);
        // The authorizer refresh token from WeChat is stored together with the service and both
        // app ids.
        channelsComponentAuthorizerAuthPO.setAuthorizerRefreshToken(apiGetAuthorizerInfoResultVO.getAuthorizer_refresh_token());
        channelsComponentAuthorizerAuthPO.setCreateTime(new java.util.Date());
        channelsComponentAuthorizerAuthPO.setUpdateTime(new java.util.Date());
        channelsComponentAuthorizerAuthPO.setValid(1);
        channelsComponentAuthorizerAuthPOMapper.insertSelective(channelsComponentAuthorizerAuthPO);
        //小程序基本信息 和 是否有开放平台
        String authorizerAccessToken = weChatService.getChannelsShopAccessToken(authAppid, componentAppId);
        //小程序基本信息
        //判断是否有开放平台ID
        GetChannelsBasicsInfoResultVO channelsBasicsInfo = WechatTools.getChannelsBasicsInfo(authorizerAccessToken);
        log.info("channelsBasicsInfo: {}", JacksonUtil.bean2Json(channelsBasicsInfo));
        // The open account alone decides the bind flag below; the basic info is not used for it.
        String openAccount = WechatTools.getOpenAccount(authorizerAccessToken);
        log.info("openAccount: {}", openAccount);
        //绑定情况只以 openAccount 为准
        if (channelsBasicsInfo != null) {
            channelsSmallShopInfoPO.setNickName(channelsBasicsInfo.getNickname());
            channelsSmallShopInfoPO.setHeadImgUrl(channelsBasicsInfo.getHeadimg_url());
            channelsSmallShopInfoPO.setShopType(channelsBasicsInfo.getSubject_type());
            channelsSmallShopInfoPO.setShopStatus(channelsBasicsInfo.getStatus());
        }
        // A null or blank account sets 0, so the flag is written on every run that gets this far.
        if (StringUtils.isNotBlank(openAccount)) {
            channelsSmallShopInfoPO.setIsBindWechatOpenPlatform(1);
        } else {
            channelsSmallShopInfoPO.setIsBindWechatOpenPlatform(0);
        }
        // A selective update by the primary key of the inserted row; fields that are still null,
        // such as a missing end time, are left unchanged.
        channelsSmallShopInfoPOMapper.updateByPrimaryKeySelective(channelsSmallShopInfoPO);
    }
}

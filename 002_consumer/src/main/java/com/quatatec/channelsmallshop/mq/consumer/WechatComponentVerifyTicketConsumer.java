/*
 * Handles component-verify-ticket push messages from the WeChat topic. The app id parsed from the
 * encrypted body finds the valid third-party platform record, whose token and AES key decrypt the
 * message. The decrypted ticket is then checked for event type and age. If the stored component
 * access token was never refreshed or is older than the time limit, and an app secret is set, a
 * new token is requested with the fresh ticket. The record is then updated with the ticket, its
 * receive time and any new token. A failure in parsing, decryption, lookup, type check or age
 * check ends handling without writing anything.
 */
package com.quatatec.channelsmallshop.mq.consumer;

import cn.quatatec.rocketmq.spring.annotation.RocketMQMessageListener;
import cn.quatatec.rocketmq.spring.core.consumer.ConsumerMessage;
import cn.quatatec.rocketmq.spring.core.consumer.RocketMQListener;

import com.quatatec.channelsmallshop.service.constants.ChannelMqConstants;
import com.quatatec.channelsmallshop.service.constants.WechatConstants;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsComponentAuthPO;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsComponentAuthPOExample;
import com.quatatec.channelsmallshop.service.mapper.ChannelsComponentAuthPOMapper;
import com.quatatec.channelsmallshop.service.utils.WechatTools;
import com.quatatec.channelsmallshop.service.utils.msgcrypt.AesException;
import com.quatatec.channelsmallshop.service.utils.msgcrypt.WXBizMsgCrypt;
import com.quatatec.channelsmallshop.service.utils.msgcrypt.XMLParse;
import com.quatatec.channelsmallshop.service.vo.wechat.ApiComponentTokenParamVO;
import com.quatatec.channelsmallshop.service.vo.wechat.ApiComponentTokenResultVO;
import com.quatatec.channelsmallshop.service.vo.wechat.ComponentVerifyTicketVO;
import com.quatatec.channelsmallshop.service.vo.wechat.WechatBaseRequestVO;
import com.quatatec.utils.jacksonutils.JacksonUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Only messages on the WeChat topic that carry the verify-ticket tag reach this listener; the
 * service-market tag on the same topic goes to another consumer.
 */
@RocketMQMessageListener(topic = ChannelMqConstants.CHANNEL_WX_TOPIC, tags = ChannelMqConstants.CHANNEL_COMPONENT_VERIFY_TICKET_TAG)
public class WechatComponentVerifyTicketConsumer implements RocketMQListener<WechatBaseRequestVO> {

    private static final Logger log = LoggerFactory.getLogger(WechatComponentVerifyTicketConsumer.class);

    @Autowired
    private ChannelsComponentAuthPOMapper channelsComponentAuthPOMapper;

    @Override
    public void onMessage(ConsumerMessage<WechatBaseRequestVO> consumerMessage) {
        // The whole consumer message is logged as JSON before any check, including the body that
        // is still encrypted.
        log.info("WechatComponentVerifyTicketConsumer consumerMessage: {}", JacksonUtil.bean2Json(consumerMessage));
        WechatBaseRequestVO message = consumerMessage.getMessage();
        String postData = message.getPostData();
        String nonce = message.getNonce();
        String timestamp = message.getTimestamp();
        String msgSignature = message.getMsg_signature();

        // The empty array is replaced on success; on failure the method returns, so the empty
        // value is never indexed.
        Object[] encrypt = new Object[0];
        try {
            encrypt = XMLParse.extract(postData);
        } catch (AesException e) {
            log.info("WechatComponentVerifyTicketConsumer extract exception: {}", e);
            return;
        }
        // The first extracted element is used as the component app id, both to find the platform
        // record and as the app id given to the decryptor.
        String appId = String.valueOf(encrypt[0]);
        //获取第三方平台授权信息
        ChannelsComponentAuthPOExample componentAuthPOExample = new ChannelsComponentAuthPOExample();
        componentAuthPOExample.createCriteria()
                .andComponentAppIdEqualTo(appId)
                .andValidEqualTo(1);
        // Only rows with valid = 1 match; if several match, the first one returned is used.
        List<ChannelsComponentAuthPO> channelsComponentAuthPOS = channelsComponentAuthPOMapper.selectByExample(componentAuthPOExample);
        log.info("channelsComponentAuthPOS size: {}", CollectionUtils.size(channelsComponentAuthPOS));
        if (CollectionUtils.isEmpty(channelsComponentAuthPOS)) {
            return;
        }
        ChannelsComponentAuthPO channelsComponentAuthPO = channelsComponentAuthPOS.get(0);
        // Read before any setter runs, so the refresh check below sees the stored time, not one
        // set during this call.
        Date componentAccessTokenRefreshTime = channelsComponentAuthPO.getComponentAccessTokenRefreshTime();
        String token = channelsComponentAuthPO.getToken();
        String encodingAeskey = channelsComponentAuthPO.getEncodingAeskey();
        //解密数据
        String decryptMsg = null;
        try {
            WXBizMsgCrypt wxBizMsgCrypt = new WXBizMsgCrypt(token, encodingAeskey, appId);
            // Signature, timestamp and nonce come from the message envelope and the key material
            // from the platform record; an AesException is logged and the message is dropped.
            decryptMsg = wxBizMsgCrypt.decryptMsg(msgSignature, timestamp, nonce, postData);
        } catch (AesException e) {
            log.info("WechatComponentVerifyTicketConsumer decryptMsg exception: {}", e);
            return;
        }
        log.info("WechatComponentVerifyTicketConsumer decryptMsg: {}", decryptMsg);
        Map<String, String> postMap = WechatTools.getPostMap(decryptMsg);
        // The decrypted XML fields become a ComponentVerifyTicketVO by writing the map to JSON and
        // reading it back, so the map keys must match the VO's JSON names.
        ComponentVerifyTicketVO componentVerifyTicketVO = JacksonUtil.json2Obj(JacksonUtil.bean2Json(postMap), ComponentVerifyTicketVO.class);
        Long createTime = componentVerifyTicketVO.getCreateTime();
        String componentVerifyTicket = componentVerifyTicketVO.getComponentVerifyTicket();
        String infoType = componentVerifyTicketVO.getInfoType();
        // Any other info type on this tag is logged by signature and ignored, and the database is
        // not touched.
        if (!WechatConstants.INFO_TYPE_COMPONENT_VERIFY_TICKET.equals(infoType)) {
            log.info("WechatComponentVerifyTicketConsumer 事件类型不一致 msgSignature: {}", msgSignature);
            return;
        }
        //重放校验
        Long currentSecond = System.currentTimeMillis() / 1000;
        // createTime is in seconds: with createTime 1000 and the clock at 1600, 600 seconds have
        // passed, and the message is dropped if that exceeds WX_CALL_BACK_MAX_TIME_LIMIT_SECOND,
        // so stale or replayed tickets are not stored.
        if (currentSecond - createTime > WechatConstants.WX_CALL_BACK_MAX_TIME_LIMIT_SECOND) {
            return;
        }
        // The refresh time holds milliseconds, so it is divided by 1000 before it is compared with
        // currentSecond; the token is renewed when it was never refreshed or is older than the
        // same limit the replay check uses.
        if (componentAccessTokenRefreshTime == null || ((currentSecond - componentAccessTokenRefreshTime.getTime() / 1000) > WechatConstants.WX_CALL_BACK_MAX_TIME_LIMIT_SECOND)) {
            //更新 component_access_token
            if (StringUtils.isNotBlank(channelsComponentAuthPO.getComponentAppSecret())) {
                //请求接口
                ApiComponentTokenParamVO paramVO = new ApiComponentTokenParamVO();
                paramVO.setComponent_verify_ticket(componentVerifyTicket);
                paramVO.setComponent_appid(channelsComponentAuthPO.getComponentAppId());
                paramVO.setComponent_appsecret(channelsComponentAuthPO.getComponentAppSecret());
                // A null result keeps the old token and refresh time; the ticket is still saved
                // below.
                ApiComponentTokenResultVO apiComponentTokenResultVO = WechatTools.apiComponentToken(paramVO);
                if (apiComponentTokenResultVO != null) {
                    channelsComponentAuthPO.setComponentAccessToken(apiComponentTokenResultVO.getComponent_access_token());
                    channelsComponentAuthPO.setComponentAccessTokenRefreshTime(new Date());
                }
            }
        }
        //更新数据库
        channelsComponentAuthPO.setComponentVerifyTicketTime(new Date());
        channelsComponentAuthPO.setComponentVerifyTicket(componentVerifyTicket);
        channelsComponentAuthPO.setUpdateTime(new Date());
        channelsComponentAuthPOMapper.updateByPrimaryKeySelective(channelsComponentAuthPO);
    }
}

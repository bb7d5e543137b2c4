/*
 * Drives WechatComponentVerifyTicketConsumer by calling onMessage directly, with no broker, and
 * then reads channels_component_auth to see what was stored. Each test starts from one valid row
 * that holds the component's token and AES key. ticketPush encrypts and signs a ticket push with
 * those same values, so a push fails only through what a test changes.
 */
package com.quatatec.channelsmallshop.mq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import cn.quatatec.rocketmq.spring.core.consumer.ConsumerMessage;

import com.quatatec.channelsmallshop.ServiceTestBase;
import com.quatatec.channelsmallshop.mq.consumer.WechatComponentVerifyTicketConsumer;
import com.quatatec.channelsmallshop.service.vo.wechat.WechatBaseRequestVO;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class WechatComponentVerifyTicketConsumerTest extends ServiceTestBase {

    @Autowired
    private WechatComponentVerifyTicketConsumer consumer;

    @BeforeEach
    void componentRow() {
        // Emptying the table first leaves exactly one row, which row() needs, because Spring's
        // queryForMap throws when a query returns no row or more than one.
        jdbc.update("delete from channels_component_auth");
        jdbc.update("insert into channels_component_auth (component_app_id, component_app_secret, token, encoding_aeskey, valid)"
                + " values ('wxcomponent0001', 'component-secret-0001', 'component-token', ?, 1)", COMPONENT_AES_KEY);
    }

    private WechatBaseRequestVO ticketPush(long createTime) throws Exception {
        return push("component-token", COMPONENT_AES_KEY, "wxcomponent0001", "<xml><AppId>wxcomponent0001</AppId><CreateTime>" + createTime
                + "</CreateTime><InfoType>component_verify_ticket</InfoType><ComponentVerifyTicket>ticket@@@0001</ComponentVerifyTicket></xml>");
    }

    private Map<String, Object> row() {
        return jdbc.queryForMap("select * from channels_component_auth");
    }

    @Test
    void ticketPushStoresTheTicketAndANewComponentToken() throws Exception {
        consumer.onMessage(new ConsumerMessage<>(ticketPush(System.currentTimeMillis() / 1000)));

        Map<String, Object> row = row();
        assertEquals("ticket@@@0001", row.get("component_verify_ticket"));
        assertNotNull(row.get("component_verify_ticket_time"));
        // The token's value is not known in advance, so the test checks only its 32-character
        // length.
        assertEquals(32, String.valueOf(row.get("component_access_token")).length());
        assertNotNull(row.get("component_access_token_refresh_time"));
    }

    @Test
    void stalePushForgedSignatureOrNoValidRowLeaveTheRowAsItWas() throws Exception {
        // A CreateTime 3601 seconds before now, one second more than an hour, is the stale case.
        consumer.onMessage(new ConsumerMessage<>(ticketPush(System.currentTimeMillis() / 1000 - 3601)));
        WechatBaseRequestVO forged = ticketPush(System.currentTimeMillis() / 1000);
        // A digit appended to the timestamp after signing leaves msg_signature matching the old
        // fields, so this push fails the signature check.
        forged.setTimestamp(forged.getTimestamp() + "0");
        consumer.onMessage(new ConsumerMessage<>(forged));
        // With the only row marked invalid, the last push is fresh and correctly signed but finds
        // no valid row.
        jdbc.update("update channels_component_auth set valid = 0");
        consumer.onMessage(new ConsumerMessage<>(ticketPush(System.currentTimeMillis() / 1000)));

        Map<String, Object> row = row();
        assertNull(row.get("component_verify_ticket"));
        assertNull(row.get("component_access_token"));
        assertNull(row.get("update_time"));
    }
}

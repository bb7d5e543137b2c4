/*
 * Drives WechatServiceMarketConsumer with encrypted service market purchase pushes by calling
 * onMessage directly, then reads the shop and authorizer tables. The setup clears all five tables.
 * It then inserts a valid component with an access token, the service platform's token and AES
 * key, and a link from service0001 to that component. purchase encrypts its XML for the platform
 * app, not for the component. The tests cover a full purchase, a shop without an open platform
 * account, a service with no component link, and a shop whose authorizer info cannot be fetched.
 */
package com.quatatec.channelsmallshop.mq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.quatatec.rocketmq.spring.core.consumer.ConsumerMessage;

import com.quatatec.channelsmallshop.ServiceTestBase;
import com.quatatec.channelsmallshop.mq.consumer.WechatServiceMarketConsumer;
import com.quatatec.channelsmallshop.service.exception.ChannelsException;
import com.quatatec.channelsmallshop.service.utils.WechatTools;
import com.quatatec.channelsmallshop.service.vo.wechat.ApiComponentTokenParamVO;

import java.sql.Timestamp;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class WechatServiceMarketConsumerTest extends ServiceTestBase {

    @Autowired
    private WechatServiceMarketConsumer consumer;

    @BeforeEach
    void rows() {
        for (String table : new String[]{"channels_component_auth", "channels_wx_service_platform_auth", "channels_wx_service_component",
                "channels_small_shop_info", "channels_component_authorizer_auth"}) {
            jdbc.update("delete from " + table);
        }
        ApiComponentTokenParamVO paramVO = new ApiComponentTokenParamVO();
        paramVO.setComponent_appid("wxcomponent0001");
        paramVO.setComponent_appsecret("component-secret-0001");
        paramVO.setComponent_verify_ticket("ticket@@@0001");
        // The stored component access token is the one WechatTools.apiComponentToken returns for
        // this component's app id, secret and ticket, so the consumer's later calls use a token
        // issued for this component.
        jdbc.update("insert into channels_component_auth (component_app_id, component_access_token, valid) values ('wxcomponent0001', ?, 1)",
                WechatTools.apiComponentToken(paramVO).getComponent_access_token());
        jdbc.update("insert into channels_wx_service_platform_auth (platform_app_id, token, encoding_aeskey, valid)"
                + " values ('wxplatform0001', 'platform-token', ?, 1)", PLATFORM_AES_KEY);
        // Only service0001 is linked to a component; unknownServiceStoresNothing relies on
        // service9999 having no row here.
        jdbc.update("insert into channels_wx_service_component (service_id, component_app_id, valid) values ('service0001', 'wxcomponent0001', 1)");
    }

    private void purchase(String serviceId, String shopAppId, long createTime) throws Exception {
        consumer.onMessage(new ConsumerMessage<>(push("platform-token", PLATFORM_AES_KEY, "wxplatform0001",
                "<xml><ToUserName>wxplatform0001</ToUserName><CreateTime>" + createTime + "</CreateTime><serviceId>" + serviceId
                        + "</serviceId><appid>" + shopAppId + "</appid><sysCompanyId>7</sysCompanyId><sysBrandId>9</sysBrandId></xml>")));
    }

    @Test
    void purchaseStoresTheShopAndItsAuthorizerRefreshToken() throws Exception {
        // CreateTime is in seconds, so 1797000000 becomes a shop_auth_start_time of 1797000000000
        // ms, the same instant multiplied by 1000.
        purchase("service0001", "wxshop0001", 1797000000L);

        Map<String, Object> shop = jdbc.queryForMap("select * from channels_small_shop_info");
        assertEquals(7L, ((Number) shop.get("sys_company_id")).longValue());
        assertEquals(9L, ((Number) shop.get("sys_brand_id")).longValue());
        assertEquals(1797000000000L, ((Timestamp) shop.get("shop_auth_start_time")).getTime());
        // the latest of the shop's two specs
        assertEquals(1956499200000L, ((Timestamp) shop.get("shop_auth_end_time")).getTime());
        assertEquals("Tea House", shop.get("nick_name"));
        assertEquals("enterprise", shop.get("shop_type"));
        assertEquals("opening", shop.get("shop_status"));
        assertEquals(2, ((Number) shop.get("shop_auth_type")).intValue());
        // wxshop0001 counts as bound to an open platform account;
        // shopWithoutOpenPlatformAccountIsFlaggedZero checks the 0 case with wxshop0002.
        assertEquals(1, ((Number) shop.get("is_bind_wechat_open_platform")).intValue());
        Map<String, Object> authorizer = jdbc.queryForMap("select * from channels_component_authorizer_auth");
        assertEquals("wxshop0001", authorizer.get("authorizer_app_id"));
        assertEquals("service0001", authorizer.get("service_id"));
        assertNotNull(authorizer.get("authorizer_refresh_token"));
    }

    @Test
    void shopWithoutOpenPlatformAccountIsFlaggedZero() throws Exception {
        purchase("service0001", "wxshop0002", 1797000000L);

        assertEquals(0, jdbc.queryForObject("select is_bind_wechat_open_platform from channels_small_shop_info", Integer.class));
    }

    @Test
    void unknownServiceStoresNothing() throws Exception {
        // service9999 has no row in channels_wx_service_component, so the purchase is dropped
        // without an exception and neither table gets a row.
        purchase("service9999", "wxshop0001", 1797000000L);

        assertEquals(0, jdbc.queryForObject("select count(*) from channels_small_shop_info", Integer.class));
        assertEquals(0, jdbc.queryForObject("select count(*) from channels_component_authorizer_auth", Integer.class));
    }

    @Test
    void failedAuthorizerInfoStoresNothingAndHandsTheMessageBack() {
        // WeChat answers 40013 for a shop it does not know
        assertThrows(ChannelsException.class, () -> purchase("service0001", "wxshop9999", 1797000000L));

        // Letting the exception out of onMessage is what hands the message back: the listener
        // container in this build answers any exception with RECONSUME_LATER, so the push is
        // delivered again. The empty tables show that no partial shop or authorizer row was kept
        // before the failure.
        assertEquals(0, jdbc.queryForObject("select count(*) from channels_small_shop_info", Integer.class));
        assertEquals(0, jdbc.queryForObject("select count(*) from channels_component_authorizer_auth", Integer.class));
    }
}

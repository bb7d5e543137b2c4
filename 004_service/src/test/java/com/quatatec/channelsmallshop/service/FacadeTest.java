/*
 * Calls two facade beans the way a client would: ExampleFeign.hello and
 * WxAccessTokenRpc.getWxServiceMarketToken. The token is checked against the access_token kept in
 * channels_wx_service_platform_auth. The setup leaves one valid platform row with an app id and
 * secret but no token, so the first call in each test has to obtain one.
 */
package com.quatatec.channelsmallshop.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.quatatec.channelsmallshop.ServiceTestBase;
import com.quatatec.channelsmallshop.facade.ExampleFeign;
import com.quatatec.channelsmallshop.facade.WxAccessTokenRpc;
import com.quatatec.channelsmallshop.service.constants.WechatConstants;

import java.sql.Timestamp;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class FacadeTest extends ServiceTestBase {

    @Autowired
    private ExampleFeign exampleFeign;
    @Autowired
    private WxAccessTokenRpc wxAccessTokenRpc;

    @BeforeEach
    void platformRow() {
        jdbc.update("delete from channels_wx_service_platform_auth");
        jdbc.update("insert into channels_wx_service_platform_auth (platform_app_id, platform_app_secret, valid)"
                + " values ('wxplatform0001', 'platform-secret-0001', 1)");
    }

    @Test
    void helloAnswersTheWechatWorkDomain() {
        assertEquals("https://work.weixin.qq.com", exampleFeign.hello("hi"));
    }

    @Test
    void serviceMarketTokenIsKeptForAnHourThenReplaced() {
        String token = wxAccessTokenRpc.getWxServiceMarketToken().getData();

        assertEquals(32, token.length());
        assertEquals(token, jdbc.queryForObject("select access_token from channels_wx_service_platform_auth", String.class));
        // A second call within the hour gives back the stored token instead of a new one.
        assertEquals(token, wxAccessTokenRpc.getWxServiceMarketToken().getData());
        // Backdating the refresh time by the maximum age plus one second makes the stored token
        // count as expired, so the next call must fetch and store a replacement.
        jdbc.update("update channels_wx_service_platform_auth set access_token_refresh_time = ?",
                new Timestamp(System.currentTimeMillis() - WechatConstants.ACCESS_TOKEN_REFRESH_MAX_TIME_MS - 1000));
        String renewed = wxAccessTokenRpc.getWxServiceMarketToken().getData();
        assertNotEquals(token, renewed);
        assertEquals(renewed, jdbc.queryForObject("select access_token from channels_wx_service_platform_auth", String.class));
    }

    @Test
    void wrongSecretGivesNoToken() {
        jdbc.update("update channels_wx_service_platform_auth set platform_app_secret = 'wrong'");

        // A refused secret yields null data rather than an exception, and no token is written to
        // the row.
        assertNull(wxAccessTokenRpc.getWxServiceMarketToken().getData());
        assertNull(jdbc.queryForObject("select access_token from channels_wx_service_platform_auth", String.class));
    }
}

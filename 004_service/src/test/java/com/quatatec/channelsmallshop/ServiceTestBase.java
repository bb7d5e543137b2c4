/*
 * Shared base for integration tests against the running service. Loading the class sets the
 * default time zone and starts the WeChat and Qiniu test servers on ports the system chooses. The
 * dynamic properties then point the service, its Feign clients and its upload settings at those
 * ports and at PORT, before the Spring context starts. The tests need the local MariaDB database
 * channelsmallshop_test.
 */
package com.quatatec.channelsmallshop;

import com.quatatec.channelsmallshop.facade.ExampleFeign;
import com.quatatec.channelsmallshop.facade.WxAccessTokenRpc;
import com.quatatec.channelsmallshop.service.vo.wechat.WechatBaseRequestVO;
import com.quatatec.utils.jacksonutils.JacksonUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.TimeZone;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import stubs.qiniu.QiniuUploadStub;
import stubs.wechat.PushMaker;
import stubs.wechat.WechatApiStub;

/**
 * One running service for all tests: MariaDB database channelsmallshop_test, the WeChat and Qiniu
 * replacements on free ports, Feign clients of both facades, messages handed to the listener beans.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT,
        classes = {ChannelSmallShopApplication.class, ServiceTestBase.FeignClients.class},
        properties = {
                "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/channelsmallshop_test",
                "spring.autoconfigure.exclude=cn.quatatec.rocketmq.spring.support.ListenerContainerConfiguration",
                "spring.main.allow-bean-definition-overriding=true",
                "feign.client.channelsmallshop.name=channelsmallshop",
                "feign.client.channelsmallshop.path=/channelsmallshop"})
public abstract class ServiceTestBase {

    // Each key is 43 characters long, the length WXBizMsgCrypt requires.
    protected static final String COMPONENT_AES_KEY = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFG";
    protected static final String PLATFORM_AES_KEY = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefg";
    // PORT is chosen once, when the class loads, and serves both as server.port and as the
    // discovery URI for channelsmallshop.
    protected static final int PORT = freePort();
    protected static final HttpServer WECHAT;
    protected static final HttpServer QINIU;

    static {
        // the code reads WeChat's second timestamps as local time at +8
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            // Port 0 lets the system pick a port. The data file path resolves against the JVM
            // working directory.
            WECHAT = WechatApiStub.start(0, new File("../stubs/wechat-api/wechat-data.json"));
            // The server gets the same access key, secret and bucket as the qiniu properties
            // below, which QiNiuUtil uses for its upload tokens.
            QINIU = QiniuUploadStub.start(0, "test-access-key", "test-secret-key", "test-bucket");
        } catch (IOException e) {
            // A static initializer cannot throw checked exceptions, so the failure is wrapped, and
            // it stops the class from loading.
            throw new UncheckedIOException(e);
        }
    }

    @Autowired
    protected JdbcTemplate jdbc;

    // This runs after the static block and before the context starts, so the suppliers read ports
    // of servers that are already listening.
    @DynamicPropertySource
    static void stubs(DynamicPropertyRegistry registry) {
        registry.add("server.port", () -> PORT);
        registry.add("spring.cloud.discovery.client.simple.instances.channelsmallshop[0].uri", () -> "http://127.0.0.1:" + PORT);
        // HttpUtil then sends WeChat-host URLs to the local WeChat server.
        registry.add("wechat.api-host", () -> "http://127.0.0.1:" + WECHAT.getAddress().getPort());
        registry.add("qiniu.access-key", () -> "test-access-key");
        registry.add("qiniu.secret-key", () -> "test-secret-key");
        registry.add("qiniu.bucket", () -> "test-bucket");
        // up-host takes no scheme while domain does, so uploadFile returns http URLs on the Qiniu
        // test server.
        registry.add("qiniu.up-host", () -> "127.0.0.1:" + QINIU.getAddress().getPort());
        registry.add("qiniu.domain", () -> "http://127.0.0.1:" + QINIU.getAddress().getPort());
    }

    /**
     * A push as WeChat sends it to appId, encrypted with that app's token and key.
     */
    protected static WechatBaseRequestVO push(String token, String aesKey, String appId, String xml) throws Exception {
        // The PushMaker map passes through JSON so that its keys bind by name to
        // WechatBaseRequestVO.
        return JacksonUtil.json2Obj(JacksonUtil.bean2Json(PushMaker.push(token, aesKey, appId, xml)), WechatBaseRequestVO.class);
    }

    private static int freePort() {
        // Port 0 asks the system for a free port. Closing the socket releases that port for the
        // service to bind.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // This class is listed in the test's classes, so the Feign clients of both facades exist
    // alongside the service.
    @EnableFeignClients(clients = {ExampleFeign.class, WxAccessTokenRpc.class})
    static class FeignClients {
    }
}

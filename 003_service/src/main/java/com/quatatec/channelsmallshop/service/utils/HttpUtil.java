/*
 * Sends GET or POST requests with a JSON content type through HttpURLConnection and returns the
 * response body as UTF-8 text. Spring calls the setter once while building this bean, writing a
 * static field that the static request methods then read. Calls made before the bean exists
 * therefore use WECHAT_HOST.
 */
package com.quatatec.channelsmallshop.service.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * HTTP calls with JSON bodies. URLs on WeChat's host are sent to wechat.api-host instead, which
 * stays https://api.weixin.qq.com unless set.
 */
@Component
public class HttpUtil {

    public static final String WECHAT_HOST = "https://api.weixin.qq.com";

    private static String wechatApiHost = WECHAT_HOST;

    /**
     * When wechat.api-host is not set, the placeholder's default keeps WECHAT_HOST, and WeChat
     * URLs go out unchanged.
     */
    @Value("${wechat.api-host:" + WECHAT_HOST + "}")
    public void setWechatApiHost(String host) {
        wechatApiHost = host;
    }

    public static String get(String url) throws IOException {
        return request("GET", url, null);
    }

    public static String post(String url, String body) throws IOException {
        return request("POST", url, body);
    }

    private static String request(String method, String url, String body) throws IOException {
        // Only the prefix is replaced. For example, with the host set to H, WECHAT_HOST followed
        // by /x?y=1 becomes H/x?y=1. Every other URL goes out as given.
        if (url.startsWith(WECHAT_HOST)) {
            url = wechatApiHost + url.substring(WECHAT_HOST.length());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        // A null body, as GET passes, sends no request body. An empty string still opens output
        // and writes zero bytes.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // An error status throws IOException here, as a failed transport does.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            // This runs even when reading the response throws, so the connection is released
            // either way.
            connection.disconnect();
        }
    }
}

/*
 * Replacement of WeChat's API for runs and tests on this machine: a plain HTTP server that serves
 * only the calls this service makes, answering from a data file of component apps, service
 * platform apps and shops (wechat-data.json). It issues random tokens, remembers whom each belongs
 * to, and refuses a wrong secret, ticket or token with an errcode.
 * Run: mvn -q -pl stubs/wechat-api exec:java -Dexec.mainClass=stubs.wechat.WechatApiStub \
 *        -Dexec.args="8701 stubs/wechat-api/wechat-data.json"
 */
package stubs.wechat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves WeChat API paths as JSON over HTTP on the loopback address, answering from the parsed
 * data file. For each request, handle decodes the query string, reads the body as JSON and takes
 * the token from access_token, or from component_access_token when access_token is absent. It then
 * routes on the path. Callers must fetch a component token before the authorizer info call. That
 * call creates one refresh token per component and authorizer pair, which the authorizer token
 * call must present; the basics and open account calls then look up the shop by the app id their
 * authorizer token was issued to. Every reply is sent with HTTP status 200, and any failure is
 * reported through errcode.
 */
public class WechatApiStub {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final JsonNode data;
    /** token -> the app id it was issued to, one map per kind of token */
    private final Map<String, String> componentTokens = new ConcurrentHashMap<>();
    private final Map<String, String> appTokens = new ConcurrentHashMap<>();
    private final Map<String, String> authorizerTokens = new ConcurrentHashMap<>();
    /** "component app id/authorizer app id" -> refresh token */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    public WechatApiStub(JsonNode data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("WeChat API replacement on http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port, File dataFile) throws IOException {
        WechatApiStub stub = new WechatApiStub(MAPPER.readTree(dataFile));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        byte[] raw = exchange.getRequestBody().readAllBytes();
        JsonNode body = raw.length == 0 ? MAPPER.createObjectNode() : MAPPER.readTree(raw);
        String accessToken = String.valueOf(query.getOrDefault("access_token", query.get("component_access_token")));
        ObjectNode reply;
        switch (exchange.getRequestURI().getPath()) {
            case "/cgi-bin/component/api_component_token":
                reply = componentToken(body);
                break;
            case "/cgi-bin/token":
                reply = token(query);
                break;
            case "/wxa/servicemarket/service/get_service_buyer":
                reply = serviceBuyer(componentTokens.get(accessToken), body);
                break;
            case "/cgi-bin/component/api_get_authorizer_info":
                reply = authorizerInfo(componentTokens.get(accessToken), body);
                break;
            case "/cgi-bin/component/api_authorizer_token":
                reply = authorizerToken(componentTokens.get(accessToken), body);
                break;
            case "/channels/ec/basics/info/get":
                reply = basicsInfo(authorizerTokens.get(accessToken));
                break;
            case "/cgi-bin/open/get":
                reply = openAccount(authorizerTokens.get(accessToken));
                break;
            default:
                reply = error(404, "no such api");
        }
        byte[] out = MAPPER.writeValueAsBytes(reply);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private ObjectNode componentToken(JsonNode body) {
        String appId = body.path("component_appid").asText();
        JsonNode component = data.path("components").path(appId);
        if (component.isMissingNode() || !component.path("secret").asText().equals(body.path("component_appsecret").asText())) {
            return error(40125, "invalid appsecret");
        }
        if (!component.path("verify_ticket").asText().equals(body.path("component_verify_ticket").asText())) {
            return error(61006, "component ticket is invalid");
        }
        return issued("component_access_token", componentTokens, appId);
    }

    private ObjectNode token(Map<String, String> query) {
        String appId = String.valueOf(query.get("appid"));
        JsonNode platform = data.path("platforms").path(appId);
        if (!"client_credential".equals(query.get("grant_type")) || platform.isMissingNode()
                || !platform.path("secret").asText().equals(query.get("secret"))) {
            return error(40125, "invalid appsecret");
        }
        return issued("access_token", appTokens, appId);
    }

    private ObjectNode serviceBuyer(String component, JsonNode body) {
        if (component == null) {
            return error(40001, "invalid credential, access_token is invalid");
        }
        String appId = body.path("appid").asText();
        String serviceId = body.path("service_id").asText();
        JsonNode specs = data.path("shops").path(appId).path("services").path(serviceId);
        if (specs.isMissingNode()) {
            return error(40097, "the shop has not bought this service");
        }
        ObjectNode reply = ok();
        reply.putObject("buyer").put("appid", appId).put("service_id", serviceId).set("spec_list", specs);
        return reply;
    }

    private ObjectNode authorizerInfo(String component, JsonNode body) {
        String appId = body.path("authorizer_appid").asText();
        if (component == null || !component.equals(body.path("component_appid").asText())) {
            return error(40001, "invalid credential, access_token is invalid");
        }
        if (data.path("shops").path(appId).isMissingNode()) {
            return error(40013, "invalid appid");
        }
        String refreshToken = refreshTokens.computeIfAbsent(component + "/" + appId, key -> newToken());
        ObjectNode reply = ok();
        reply.putObject("authorization_info").put("authorizer_appid", appId).put("authorizer_refresh_token", refreshToken);
        return reply;
    }

    private ObjectNode authorizerToken(String component, JsonNode body) {
        String appId = body.path("authorizer_appid").asText();
        if (component == null || !component.equals(body.path("component_appid").asText())) {
            return error(40001, "invalid credential, access_token is invalid");
        }
        String refreshToken = refreshTokens.get(component + "/" + appId);
        if (refreshToken == null || !refreshToken.equals(body.path("authorizer_refresh_token").asText())) {
            return error(61023, "refresh_token is invalid");
        }
        return issued("authorizer_access_token", authorizerTokens, appId).put("authorizer_refresh_token", refreshToken);
    }

    private ObjectNode basicsInfo(String appId) {
        if (appId == null) {
            return error(40001, "invalid credential, access_token is invalid");
        }
        JsonNode shop = data.path("shops").path(appId);
        ObjectNode reply = ok();
        ObjectNode info = reply.putObject("info");
        for (String field : new String[]{"nickname", "headimg_url", "subject_type", "status"}) {
            info.set(field, shop.path(field));
        }
        return reply;
    }

    private ObjectNode openAccount(String appId) {
        if (appId == null) {
            return error(40001, "invalid credential, access_token is invalid");
        }
        JsonNode openAppId = data.path("shops").path(appId).path("open_appid");
        return openAppId.isMissingNode() ? error(89002, "open not exists") : ok().put("open_appid", openAppId.asText());
    }

    private ObjectNode issued(String field, Map<String, String> tokens, String appId) {
        String token = newToken();
        tokens.put(token, appId);
        // The reply promises 7200 seconds, but the token stays in its map for as long as the
        // process runs, and tokens issued earlier stay valid too, whereas WeChat stops accepting
        // an access token once it expires.
        return MAPPER.createObjectNode().put(field, token).put("expires_in", 7200);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static ObjectNode ok() {
        return error(0, "ok");
    }

    private static ObjectNode error(int errcode, String errmsg) {
        return MAPPER.createObjectNode().put("errcode", errcode).put("errmsg", errmsg);
    }
}

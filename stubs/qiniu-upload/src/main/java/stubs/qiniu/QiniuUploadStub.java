/*
 * Replacement of Qiniu's form upload for runs and tests on this machine: a plain HTTP server that
 * takes the SDK's multipart upload on POST /, checks the upload token's signature, deadline and
 * bucket against its own access key, secret key and bucket, keeps the bytes under their key and
 * serves them back on GET /KEY, the URL that QiNiuUtil returns when its domain is this server.
 * Run: mvn -q -pl stubs/qiniu-upload exec:java -Dexec.mainClass=stubs.qiniu.QiniuUploadStub \
 *        -Dexec.args="8702 ACCESS_KEY SECRET_KEY BUCKET"
 */
package stubs.qiniu;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class QiniuUploadStub {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final String accessKey;
    private final String secretKey;
    private final String bucket;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public QiniuUploadStub(String accessKey, String secretKey, String bucket) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.bucket = bucket;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2], args[3]);
        System.out.println("Qiniu upload replacement on http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port, String accessKey, String secretKey, String bucket) throws IOException {
        QiniuUploadStub stub = new QiniuUploadStub(accessKey, secretKey, bucket);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        if ("GET".equals(exchange.getRequestMethod())) {
            byte[] file = files.get(exchange.getRequestURI().getPath().substring(1));
            reply(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
            return;
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = parseForm(exchange.getRequestBody().readAllBytes(),
                contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", ""));
        String key = form.get("key");
        String refusal = checkToken(String.valueOf(form.get("token")), key);
        if (refusal != null || form.get("file") == null) {
            reply(exchange, 401, MAPPER.writeValueAsBytes(Map.of("error", refusal == null ? "no file" : refusal)), "application/json");
            return;
        }
        byte[] bytes = form.get("file").getBytes(StandardCharsets.ISO_8859_1);
        files.put(key, bytes);
        reply(exchange, 200, MAPPER.writeValueAsBytes(Map.of("hash", sha1(bytes), "key", key)), "application/json");
    }

    /**
     * Null when the token is this account's, unexpired and for this bucket (and key, when the
     * scope names one); else the reason.
     */
    private String checkToken(String token, String key) throws IOException {
        String[] parts = token.split(":");
        if (parts.length != 3 || !parts[0].equals(accessKey) || !parts[1].equals(sign(parts[2]))) {
            return "bad token";
        }
        JsonNode policy = MAPPER.readTree(Base64.getUrlDecoder().decode(parts[2]));
        if (policy.path("deadline").asLong() < System.currentTimeMillis() / 1000) {
            return "expired token";
        }
        String scope = policy.path("scope").asText();
        return scope.equals(bucket) || scope.equals(bucket + ":" + key) ? null : "scope not allowed";
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1(byte[] bytes) {
        try {
            return Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The fields of a multipart/form-data body, each value as ISO-8859-1 text so that its bytes
     * come back unchanged.
     */
    private static Map<String, String> parseForm(byte[] body, String boundary) {
        Map<String, String> form = new HashMap<>();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameStart = part.indexOf("name=\"");
            if (headerEnd < 0 || nameStart < 0 || nameStart > headerEnd) {
                continue;
            }
            String name = part.substring(nameStart + 6, part.indexOf('"', nameStart + 6));
            form.put(name, part.substring(headerEnd + 4, part.length() - 2));
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int status, byte[] body, String contentType) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}

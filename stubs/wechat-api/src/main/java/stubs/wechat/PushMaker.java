/*
 * WeChat's sending side of a push, for runs and tests on this machine: encrypts a plain XML message
 * for an app (token, EncodingAESKey, app id) by WeChat's published message encryption and prints
 * the JSON of WechatBaseRequestVO (msg_signature, timestamp, nonce, postData) for RocketMQ.
 * Run (after the build): stubs/wechat-api/push.sh TOKEN ENCODING_AES_KEY APP_ID PLAIN_XML_FILE
 */
package stubs.wechat;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PushMaker {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static void main(String[] args) throws Exception {
        String xml = new String(Files.readAllBytes(Paths.get(args[3])), StandardCharsets.UTF_8).trim();
        System.out.println(new ObjectMapper().writeValueAsString(push(args[0], args[1], args[2], xml)));
    }

    /**
     * The fields of WechatBaseRequestVO for xml sent to appId, signed now with a random nonce.
     */
    public static Map<String, String> push(String token, String encodingAesKey, String appId, String xml) throws GeneralSecurityException {
        byte[] key = Base64.getDecoder().decode(encodingAesKey + "=");
        byte[] message = xml.getBytes(StandardCharsets.UTF_8);
        byte[] app = appId.getBytes(StandardCharsets.UTF_8);
        int length = 16 + 4 + message.length + app.length;
        int pad = 32 - length % 32;
        ByteBuffer plain = ByteBuffer.allocate(length + pad);
        byte[] random = new byte[16];
        RANDOM.nextBytes(random);
        plain.put(random).putInt(message.length).put(message).put(app);
        while (plain.hasRemaining()) {
            plain.put((byte) pad);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key, 0, 16));
        String encrypt = Base64.getEncoder().encodeToString(cipher.doFinal(plain.array()));
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = String.valueOf(RANDOM.nextInt(1_000_000_000));
        String[] parts = {token, timestamp, nonce, encrypt};
        Arrays.sort(parts);
        StringBuilder signature = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(String.join("", parts).getBytes(StandardCharsets.UTF_8))) {
            signature.append(String.format("%02x", b));
        }
        Map<String, String> push = new LinkedHashMap<>();
        push.put("msg_signature", signature.toString());
        push.put("timestamp", timestamp);
        push.put("nonce", nonce);
        push.put("postData", "<xml><AppId><![CDATA[" + appId + "]]></AppId><Encrypt><![CDATA[" + encrypt + "]]></Encrypt></xml>");
        return push;
    }
}

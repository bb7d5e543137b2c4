/*
 * Decrypts a WeChat push for one token, key and app id, all fixed at construction. decryptMsg
 * takes the Encrypt text through XMLParse, compares its signature and AES-decrypts it. It then
 * strips the padding and a 16-byte prefix, and reads a 4-byte length, the message and a trailing
 * app id, which must equal the configured one. Rejections surface as AesException.
 */
package com.quatatec.channelsmallshop.service.utils.msgcrypt;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 微信推送消息解密：校验签名，AES/CBC 解密，校验接收方 AppId
 */
public class WXBizMsgCrypt {

    /**
     * This is the largest padding length accepted when the decrypted block is stripped.
     */
    private static final int BLOCK_SIZE = 32;

    private final String token;
    private final byte[] aesKey;
    private final String appId;

    public WXBizMsgCrypt(String token, String encodingAesKey, String appId) throws AesException {
        if (encodingAesKey == null || encodingAesKey.length() != 43) {
            throw new AesException("encodingAesKey must be 43 characters");
        }
        this.token = token;
        // 43 characters plus one = make 44 Base64 characters, which decode to a 32-byte key, so
        // AES-256 is used.
        this.aesKey = Base64.getDecoder().decode(encodingAesKey + "=");
        this.appId = appId;
    }

    /**
     * Returns the plain XML of the push once its signature and receiving app id check out.
     */
    public String decryptMsg(String msgSignature, String timestamp, String nonce, String postData) throws AesException {
        // Only the Encrypt text is used here; the addressee at [0] is ignored.
        String encrypt = (String) XMLParse.extract(postData)[1];
        if (!getSignature(token, timestamp, nonce, encrypt).equals(msgSignature)) {
            throw new AesException("signature mismatch");
        }
        byte[] plain;
        try {
            // NoPadding is used because the padding is checked and removed by hand below. A
            // ciphertext whose length is not a multiple of 16 bytes fails in doFinal.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            // The IV is the first 16 bytes of the key.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesKey, 0, 16));
            plain = cipher.doFinal(Base64.getDecoder().decode(encrypt));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new AesException("cannot decrypt the push", e);
        }
        // The last byte gives the padding length. A byte above 127 reads as negative and is
        // rejected.
        int pad = plain[plain.length - 1];
        // The block must hold the 16-byte prefix and the 4 length bytes. For example, a 32-byte
        // block with padding 12 passes, since 32 >= 20 + 12.
        if (pad < 1 || pad > BLOCK_SIZE || plain.length < 20 + pad) {
            throw new AesException("bad padding");
        }
        byte[] content = Arrays.copyOfRange(plain, 16, plain.length - pad);
        int length = ByteBuffer.wrap(content, 0, 4).getInt();
        // The length must fit after the 4 length bytes. For example, with 30 content bytes and a
        // length of 20, the message takes bytes 4 to 23 and the app id takes the last 6.
        if (length < 0 || length > content.length - 4) {
            throw new AesException("bad message length");
        }
        String fromAppId = new String(content, 4 + length, content.length - 4 - length, StandardCharsets.UTF_8);
        if (!fromAppId.equals(appId)) {
            throw new AesException("app id mismatch");
        }
        return new String(content, 4, length, StandardCharsets.UTF_8);
    }

    /**
     * Hex SHA-1 of token, timestamp, nonce and encrypt, sorted and joined.
     */
    private static String getSignature(String token, String timestamp, String nonce, String encrypt) throws AesException {
        String[] parts = {token, timestamp, nonce, encrypt};
        Arrays.sort(parts);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(String.join("", parts).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // A negative byte still formats as two hex digits, so -1 gives ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new AesException("cannot sign the push", e);
        }
    }
}

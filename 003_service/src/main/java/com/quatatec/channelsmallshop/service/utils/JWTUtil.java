/*
 * Wraps a JSON string in a signed JWT with an expiry and unwraps it again. sign stores the string
 * under one claim and an absolute expiry time in milliseconds under another. unsign verifies the
 * signature with the same key, compares that expiry with the current clock and returns the stored
 * string. Every failure in either direction becomes null, so callers must null-check both results.
 */
package com.quatatec.channelsmallshop.service.utils;

import com.auth0.jwt.JWTSigner;
import com.auth0.jwt.JWTVerifier;

import java.util.HashMap;
import java.util.Map;

public class JWTUtil {
    private static final String SIGN = "<jwt-sign-secret>";
    private static final String EXP = "exp";
    private static final String PAYLOAD = "payload";

    /**
     * 生成jwt
     * @param json
     * @param maxAge
     * @param <T>
     * @return
     */
    public static <T> String sign(String json, long maxAge) {
        try {
            JWTSigner signer = new JWTSigner(SIGN);
            Map<String, Object> claims = new HashMap<String, Object>();
            claims.put(PAYLOAD, json);
            // Expiry is absolute epoch milliseconds: a current time of 1,000,000 plus a maxAge of
            // 7,200,000 is stored as 8,200,000.
            claims.put(EXP, System.currentTimeMillis() + maxAge);
            return signer.sign(claims);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解密jwt
     * @param jwt
     * @return
     */
    public static String unsign(String jwt) {
        JWTVerifier verifier = new JWTVerifier(SIGN);
        try {
            Map<String, Object> claims = verifier.verify(jwt);
            // Tokens lacking either claim are treated as invalid rather than as having no expiry.
            if (claims.containsKey(EXP) && claims.containsKey(PAYLOAD)) {
                long exp = (Long) claims.get(EXP);
                long currentTimeMillis = System.currentTimeMillis();
                // The check is strictly greater than, so a token whose expiry equals the current
                // millisecond is already rejected.
                if (exp > currentTimeMillis) {
                    return (String) claims.get(PAYLOAD);
                }
            }
            return null;
        } catch (Exception e) {
            // A bad signature, a malformed token or a claim of an unexpected type all end here as
            // null, just like an expired token, so callers cannot tell these cases apart.
            return null;
        }
    }


    //默认2个小时后jwt过期
    public static final Integer TTLMILLIS = 2 * 3600 * 1000;

}

/*
 * Checks JWTUtil.unsign on three tokens. A token from JWTUtil.sign with the normal lifetime
 * returns its payload. A token signed with a negative lifetime returns null, and so does a token
 * signed with another secret.
 */
package com.quatatec.channelsmallshop.service.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.auth0.jwt.JWTSigner;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class JWTUtilTest {

    @Test
    void unsignGivesThePayloadOnlyOfAnUnexpiredTokenOfItsOwnSecret() {
        assertEquals("{\"sysCompanyId\":7}", JWTUtil.unsign(JWTUtil.sign("{\"sysCompanyId\":7}", JWTUtil.TTLMILLIS)));
        assertNull(JWTUtil.unsign(JWTUtil.sign("{\"sysCompanyId\":7}", -1000)));
        Map<String, Object> claims = new HashMap<>();
        claims.put("payload", "{\"sysCompanyId\":7}");
        // exp is set ahead of the current time, so the secret is the only thing that differs from
        // a valid token.
        claims.put("exp", System.currentTimeMillis() + JWTUtil.TTLMILLIS);
        assertNull(JWTUtil.unsign(new JWTSigner("another-secret").sign(claims)));
    }
}

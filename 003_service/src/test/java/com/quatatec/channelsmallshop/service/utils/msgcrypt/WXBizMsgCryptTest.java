/*
 * Checks WXBizMsgCrypt against pushes built by PushMaker. A push for wxapp under token "token"
 * names wxapp as its addressee and decrypts back to the XML. A wrong token, a wrong app id, a
 * 42-character key and broken XML each raise AesException.
 */
package com.quatatec.channelsmallshop.service.utils.msgcrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;

import org.junit.jupiter.api.Test;

import stubs.wechat.PushMaker;

class WXBizMsgCryptTest {

    private static final String KEY = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFG";
    /**
     * The Chinese text and the check mark make the UTF-8 byte count exceed the character count.
     * This tests that the length prefix counts bytes.
     */
    private static final String XML = "<xml><InfoType>component_verify_ticket</InfoType><Note>票据 ✓</Note></xml>";

    private static String decrypt(String token, String appId, Map<String, String> push) throws AesException {
        return new WXBizMsgCrypt(token, KEY, appId)
                .decryptMsg(push.get("msg_signature"), push.get("timestamp"), push.get("nonce"), push.get("postData"));
    }

    @Test
    void decryptsAPushSignedWithTheTokenForTheAppId() throws Exception {
        Map<String, String> push = PushMaker.push("token", KEY, "wxapp", XML);

        assertEquals("wxapp", XMLParse.extract(push.get("postData"))[0]);
        assertEquals(XML, decrypt("token", "wxapp", push));
    }

    @Test
    void refusesAnotherTokenAnotherAppIdAShortKeyAndUnreadableXml() throws Exception {
        Map<String, String> push = PushMaker.push("token", KEY, "wxapp", XML);

        assertThrows(AesException.class, () -> decrypt("other-token", "wxapp", push));
        assertThrows(AesException.class, () -> decrypt("token", "wxother", push));
        // Dropping one character leaves 42, which the 43-character check refuses.
        assertThrows(AesException.class, () -> new WXBizMsgCrypt("token", KEY.substring(1), "wxapp"));
        assertThrows(AesException.class, () -> XMLParse.extract("<xml><Encrypt>"));
    }
}

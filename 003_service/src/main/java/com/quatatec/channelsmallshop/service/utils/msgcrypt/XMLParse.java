package com.quatatec.channelsmallshop.service.utils.msgcrypt;

import com.quatatec.channelsmallshop.service.utils.WechatTools;

import java.util.Map;

/**
 * 提取微信推送 XML 中的接收方 AppId 与密文
 */
public class XMLParse {

    /**
     * [0] is the app id the push is addressed to (AppId, else ToUserName), [1] the Encrypt text.
     */
    public static Object[] extract(String xmltext) throws AesException {
        Map<String, String> postMap = WechatTools.getPostMap(xmltext);
        String encrypt = postMap.get("Encrypt");
        if (encrypt == null) {
            throw new AesException("no Encrypt element in the push");
        }
        String appId = postMap.containsKey("AppId") ? postMap.get("AppId") : postMap.get("ToUserName");
        return new Object[]{appId, encrypt};
    }
}

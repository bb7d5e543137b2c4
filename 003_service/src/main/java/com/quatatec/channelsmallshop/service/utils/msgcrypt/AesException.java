/*
 * Checked exception that WXBizMsgCrypt and XMLParse throw when a push cannot be read, verified or
 * decrypted.
 */
package com.quatatec.channelsmallshop.service.utils.msgcrypt;

/**
 * 微信推送消息解析或解密失败
 */
public class AesException extends Exception {

    public AesException(String message) {
        super(message);
    }

    public AesException(String message, Throwable cause) {
        super(message, cause);
    }
}

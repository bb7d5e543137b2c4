/*
 * Gathers the signature, timestamp, nonce and raw body of a WeChat push.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import lombok.Data;

/**
 * 微信推送总入口
 */
@Data
public class WechatBaseRequestVO {
    private String msg_signature;
    private String timestamp;
    private String nonce;
    private String postData;
}

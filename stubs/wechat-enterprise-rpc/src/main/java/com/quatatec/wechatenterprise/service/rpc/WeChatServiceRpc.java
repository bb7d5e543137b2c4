/*
 * Stand-in for WeChatServiceRpc, the RPC of the WeChat Work service that this project calls and
 * that is not part of it: a plain bean that answers the WeChat Work domain set in
 * wechat.enterprise.domain.
 */
package com.quatatec.wechatenterprise.service.rpc;

import com.quatatec.utils.responseinfo.ResponseData;

import org.springframework.beans.factory.annotation.Value;

public class WeChatServiceRpc {

    @Value("${wechat.enterprise.domain}")
    private String domain;

    public ResponseData<String> getWxqyDomainByCorpIdOrAccessToken(String corpId, String accessToken) {
        ResponseData<String> responseData = new ResponseData<>();
        responseData.setCode(200);
        responseData.setData(domain);
        return responseData;
    }
}

/*
 * Serves WxAccessTokenRpc under /wx, returning WeChatService's service market token wrapped as a
 * success response.
 */
package com.quatatec.channelsmallshop.service.controller;

import com.quatatec.channelsmallshop.facade.WxAccessTokenRpc;
import com.quatatec.channelsmallshop.service.interfaces.WeChatService;
import com.quatatec.channelsmallshop.service.utils.ResponseUtil;
import com.quatatec.utils.responseinfo.ResponseData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * WxAccessTokenRpc 的服务端，路径与其 FeignClient 的 path 一致
 */
@RestController
@RequestMapping("/wx")
public class WxAccessTokenController implements WxAccessTokenRpc {

    @Autowired
    private WeChatService weChatService;

    @Override
    public ResponseData<String> getWxServiceMarketToken() {
        // A null token still comes back with code 200, so callers see success with null data.
        return ResponseUtil.getSuccessData(weChatService.getWxServiceMarketToken());
    }
}

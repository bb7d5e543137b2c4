/*
 * Declares a Feign client that fetches a service market token by HTTP GET from a remote service.
 */
package com.quatatec.channelsmallshop.facade;

import com.quatatec.utils.responseinfo.ResponseData;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * Service name and base path come from configuration properties, and "/wx" is appended to that
 * path.
 */
@FeignClient(
        value = "${feign.client.channelsmallshop.name}",
        path = "${feign.client.channelsmallshop.path}/wx"
)
public interface WxAccessTokenRpc {
    /**
     * The token comes back as a String wrapped in ResponseData.
     */
    @GetMapping(value = "/getWxServiceMarketToken")
    ResponseData<String> getWxServiceMarketToken();
}

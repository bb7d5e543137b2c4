/*
 * OpenFeign client whose target service name and base path come from configuration properties.
 */
package com.quatatec.channelsmallshop.facade;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "${feign.client.channelsmallshop.name}",
        path = "${feign.client.channelsmallshop.path}")
public interface ExampleFeign {

    /**
     * Sends msg as query parameter to /hello and returns the response body.
     */
    @GetMapping("/hello")
    String hello(@RequestParam("msg") String msg);

}

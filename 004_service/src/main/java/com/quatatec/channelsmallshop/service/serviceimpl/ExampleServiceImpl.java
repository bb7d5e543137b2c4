/*
 * Spring service bean that logs the incoming message and returns a value fetched through the
 * injected WeChat RPC client.
 */
package com.quatatec.channelsmallshop.service.serviceimpl;

import com.quatatec.channelsmallshop.service.interfaces.ExampleService;
import com.quatatec.wechatenterprise.service.rpc.WeChatServiceRpc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExampleServiceImpl implements ExampleService {

    private static final Logger log = LoggerFactory.getLogger(ExampleServiceImpl.class);

    @Autowired
    private WeChatServiceRpc weChatServiceRpc;

    @Override
    public String hello(String msg) {
        log.info("hello: {}", msg);
        // The message is only logged and never forwarded; the RPC result's data is cast to String,
        // so any other payload type throws ClassCastException.
        return (String) weChatServiceRpc.getWxqyDomainByCorpIdOrAccessToken("", "").getData();
    }
}

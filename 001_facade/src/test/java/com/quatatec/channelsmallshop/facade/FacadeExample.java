/*
 * Starts a Spring context with no web server, whose Feign clients for ExampleFeign and
 * WxAccessTokenRpc reach the channelsmallshop service. It calls hello and the service market token
 * once each, prints both answers and closes the context.
 */
package com.quatatec.channelsmallshop.facade;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * A caller of this service as another service runs it: both facades under one service name, found
 * by simple discovery at http://127.0.0.1:8080 (override with --spring.cloud.discovery...uri=...).
 */
@SpringBootApplication
@EnableFeignClients(clients = {ExampleFeign.class, WxAccessTokenRpc.class})
public class FacadeExample {

    public static void main(String[] args) {
        // Try-with-resources closes the context, and with it the Feign clients, once the two calls
        // finish. Bean overriding is allowed because both clients use the one service name.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(FacadeExample.class)
                .web(WebApplicationType.NONE)
                .properties("spring.main.allow-bean-definition-overriding=true",
                        "feign.client.channelsmallshop.name=channelsmallshop",
                        "feign.client.channelsmallshop.path=/channelsmallshop",
                        "spring.cloud.discovery.client.simple.instances.channelsmallshop[0].uri=http://127.0.0.1:8080")
                .run(args)) {
            System.out.println("hello: " + context.getBean(ExampleFeign.class).hello("from the facade example"));
            // getData is printed as it is, so a missing token prints as null.
            System.out.println("service market token: " + context.getBean(WxAccessTokenRpc.class).getWxServiceMarketToken().getData());
        }
    }
}

/*
 * Boots the service with Spring Boot. @MapperScan registers the mapper interfaces of the
 * service.mapper package with MyBatis, so WeChatServiceImpl can autowire them.
 */
package com.quatatec.channelsmallshop;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 服务启动入口：扫描 service（含 ChannelSmallShopServiceAutoConfiguration）与 mq 监听
 */
@SpringBootApplication
@MapperScan("com.quatatec.channelsmallshop.service.mapper")
public class ChannelSmallShopApplication {

    public static void main(String[] args) {
        SpringApplication.run(ChannelSmallShopApplication.class, args);
    }
}

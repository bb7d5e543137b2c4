package com.quatatec.channelsmallshop.service;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/*
    boot服务入口配置
*/
@Configuration
@ComponentScan("com.quatatec.channelsmallshop.service")
public class ChannelSmallShopServiceAutoConfiguration {
}

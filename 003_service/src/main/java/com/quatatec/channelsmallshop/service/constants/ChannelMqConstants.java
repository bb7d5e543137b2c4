/*
 * Names one message-queue topic and two tags under it, so every producer and consumer uses
 * identical strings.
 */
package com.quatatec.channelsmallshop.service.constants;

/**
 * MQ topic and tags
 */
public class ChannelMqConstants {
    public static final String CHANNEL_WX_TOPIC = "channel_wx_topic";

    public static final String CHANNEL_COMPONENT_VERIFY_TICKET_TAG = "channel_component_verify_ticket_tag";
    public static final String CHANNEL_WECHAT_SERVICE_MARKET_TAG = "channel_wechat_service_market_tag";
}

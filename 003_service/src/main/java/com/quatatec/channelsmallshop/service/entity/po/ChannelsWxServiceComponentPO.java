/*
 * Row of channels_wx_service_component, mapping a service market service id to a component app id.
 */
package com.quatatec.channelsmallshop.service.entity.po;

import lombok.Data;

/**
 * 服务市场服务与第三方平台的对应关系（channels_wx_service_component）
 */
@Data
public class ChannelsWxServiceComponentPO {
    private Long id;
    private String serviceId;
    private String componentAppId;
}

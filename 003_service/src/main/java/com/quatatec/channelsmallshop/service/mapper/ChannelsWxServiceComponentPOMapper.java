/*
 * MyBatis mapper that selects the channels_wx_service_component rows matching an example, as a
 * list of service-to-component mappings.
 */
package com.quatatec.channelsmallshop.service.mapper;

import com.quatatec.channelsmallshop.service.entity.po.ChannelsWxServiceComponentPO;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsWxServiceComponentPOExample;

import java.util.List;

public interface ChannelsWxServiceComponentPOMapper {
    List<ChannelsWxServiceComponentPO> selectByExample(ChannelsWxServiceComponentPOExample example);
}

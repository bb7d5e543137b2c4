/*
 * MyBatis mapper for channels_wx_service_platform_auth. getWxServiceMarketToken selects valid rows
 * through it and writes a refreshed access token back by primary key.
 */
package com.quatatec.channelsmallshop.service.mapper;

import com.quatatec.channelsmallshop.service.entity.po.ChannelsWxServicePlatformAuthPO;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsWxServicePlatformAuthPOExample;

import java.util.List;

public interface ChannelsWxServicePlatformAuthPOMapper {
    List<ChannelsWxServicePlatformAuthPO> selectByExample(ChannelsWxServicePlatformAuthPOExample example);
    int updateByPrimaryKeySelective(ChannelsWxServicePlatformAuthPO record);
}

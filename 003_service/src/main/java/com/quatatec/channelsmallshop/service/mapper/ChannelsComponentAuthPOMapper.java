/*
 * MyBatis mapper for channels_component_auth. selectByExample returns the rows matching all
 * conditions of the example, and updateByPrimaryKeySelective writes a row by its id.
 */
package com.quatatec.channelsmallshop.service.mapper;

import com.quatatec.channelsmallshop.service.entity.po.ChannelsComponentAuthPO;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsComponentAuthPOExample;

import java.util.List;

public interface ChannelsComponentAuthPOMapper {
    List<ChannelsComponentAuthPO> selectByExample(ChannelsComponentAuthPOExample example);
    int updateByPrimaryKeySelective(ChannelsComponentAuthPO record);
}

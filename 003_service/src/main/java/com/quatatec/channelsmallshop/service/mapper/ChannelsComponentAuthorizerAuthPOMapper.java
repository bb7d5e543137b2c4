/*
 * MyBatis mapper for channels_component_authorizer_auth that inserts rows or selects them by an
 * example. WeChatServiceImpl reads refresh tokens from the first row it selects.
 */
package com.quatatec.channelsmallshop.service.mapper;

import com.quatatec.channelsmallshop.service.entity.po.ChannelsComponentAuthorizerAuthPO;
import com.quatatec.channelsmallshop.service.entity.po.ChannelsComponentAuthorizerAuthPOExample;

import java.util.List;

public interface ChannelsComponentAuthorizerAuthPOMapper {
    int insertSelective(ChannelsComponentAuthorizerAuthPO record);
    List<ChannelsComponentAuthorizerAuthPO> selectByExample(ChannelsComponentAuthorizerAuthPOExample example);
}

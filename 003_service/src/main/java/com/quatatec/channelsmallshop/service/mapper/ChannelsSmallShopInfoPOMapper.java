/*
 * MyBatis mapper that inserts channels_small_shop_info rows or updates them by primary key.
 */
package com.quatatec.channelsmallshop.service.mapper;

import com.quatatec.channelsmallshop.service.entity.po.ChannelsSmallShopInfoPO;

public interface ChannelsSmallShopInfoPOMapper {
    int insertSelective(ChannelsSmallShopInfoPO record);
    int updateByPrimaryKeySelective(ChannelsSmallShopInfoPO record);
}

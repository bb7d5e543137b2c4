/*
 * Row of channels_small_shop_info: a shop's company and brand, app id, nickname and head image,
 * type, status, authorization kind and period, open platform binding and valid flag.
 */
package com.quatatec.channelsmallshop.service.entity.po;

import java.util.Date;

import lombok.Data;

/**
 * 视频号小店信息（channels_small_shop_info）
 */
@Data
public class ChannelsSmallShopInfoPO {
    private Long id;
    private Long sysCompanyId;
    private Long sysBrandId;
    private String appId;
    private String nickName;
    private String headImgUrl;
    private String shopType;
    private String shopStatus;
    private Integer shopAuthType;
    private Date shopAuthStartTime;
    private Date shopAuthEndTime;
    private Integer isBindWechatOpenPlatform;
    private Date createDate;
    private Date updateDate;
    private Integer valid;
}

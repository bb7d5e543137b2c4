/*
 * Holds a shop's nickname, head image URL, subject type and status, each named after its JSON key.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import lombok.Data;

/**
 * 视频号小店基本信息（返回结果中的 info）
 */
@Data
public class GetChannelsBasicsInfoResultVO {
    private String nickname;
    private String headimg_url;
    private String subject_type;
    private String status;
}

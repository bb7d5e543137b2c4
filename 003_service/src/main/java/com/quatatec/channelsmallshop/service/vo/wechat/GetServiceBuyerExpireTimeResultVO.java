/*
 * Result of a paid service expiry query: app id, service id and an expiry time for each
 * specification.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import java.util.List;

import lombok.Data;

/**
 * 取回收费卡服务授权会员到期时间信息表
 */
@Data
public class GetServiceBuyerExpireTimeResultVO {
    private String appid;
    private String service_id;
    private List<Spec> spec_list;

    @Data
    public static class Spec{
        private Long expire_time;
        private String specification_id;
    }
}

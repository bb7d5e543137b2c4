/*
 * Request parameters for obtaining a component access token: app id, app secret and verify ticket.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import lombok.Data;

/**
 * 用于获取component_access_token的请求参数实体
 */
@Data
public class ApiComponentTokenParamVO {
    private String component_appid;
    private String component_appsecret;
    private String component_verify_ticket;

}

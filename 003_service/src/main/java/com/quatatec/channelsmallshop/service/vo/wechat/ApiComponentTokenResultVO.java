/*
 * Holds a component access token and its lifetime in seconds.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import lombok.Data;

@Data
public class ApiComponentTokenResultVO {
    private String component_access_token;
    private Integer expires_in;//单位：秒
}

/*
 * Three request values for fetching an authorizer account's access token, with Lombok-generated
 * accessors.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import lombok.Data;

/**
 * 用于获取授权账号的access_token的请求参数实体
 */
@Data
public class ApiAuthorizerTokenParamVO {
    private String component_appid;
    private String authorizer_appid;
    private String authorizer_refresh_token;
}

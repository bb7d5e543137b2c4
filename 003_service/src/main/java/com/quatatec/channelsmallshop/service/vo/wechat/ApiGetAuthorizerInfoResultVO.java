/*
 * The field name matches the JSON key authorizer_refresh_token, so it binds by name.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import lombok.Data;

/**
 * 授权方授权信息（返回结果中的 authorization_info）
 */
@Data
public class ApiGetAuthorizerInfoResultVO {
    private String authorizer_refresh_token;
}

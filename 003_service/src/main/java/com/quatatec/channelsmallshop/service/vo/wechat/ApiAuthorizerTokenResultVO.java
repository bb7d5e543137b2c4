/*
 * Result of an authorizer token request: access token, lifetime and refresh token.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import lombok.Data;

@Data
public class ApiAuthorizerTokenResultVO {
    private String authorizer_access_token;
    private Integer expires_in;//单位：s
    private String authorizer_refresh_token;

}

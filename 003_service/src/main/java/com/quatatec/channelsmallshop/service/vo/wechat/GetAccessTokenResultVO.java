/*
 * The field names follow the JSON keys access_token and expires_in, so the response binds by name.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import lombok.Data;

/**
 * 获取接口调用凭据 access_token 的返回结果
 */
@Data
public class GetAccessTokenResultVO {
    private String access_token;
    private Integer expires_in;//单位：秒
}

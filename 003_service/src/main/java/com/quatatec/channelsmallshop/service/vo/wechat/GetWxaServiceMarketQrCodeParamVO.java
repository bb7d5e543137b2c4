/*
 * Request parameters for fetching a service market QR code.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import lombok.Data;

/**
 * 获取服务市场二维码的请求参数实体
 */
@Data
public class GetWxaServiceMarketQrCodeParamVO {
    private String service_id;
    private String custom_params;

}

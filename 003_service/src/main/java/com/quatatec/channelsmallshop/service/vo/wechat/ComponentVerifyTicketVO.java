/*
 * Holds the fields of a notification event that carries a refreshed component verify ticket.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import lombok.Data;

/**
 * 封装通知事件中刷新verify_ticket信息的返回结果
 */
@Data
public class ComponentVerifyTicketVO {
    private String AppId;
    private Long CreateTime;
    private String InfoType;
    private String ComponentVerifyTicket;

}

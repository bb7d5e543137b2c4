/*
 * Holds one page of order-list results: the order IDs and a has_more flag saying whether another
 * page can be fetched.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import com.quatatec.channelsmallshop.service.vo.base.BaseWechatRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * 小程序拉取订单列表
 */
@Getter
@Setter
@ToString
public class OrderListQueryResponse extends BaseWechatRequest {
    @ApiModelProperty(name = "order_id_list", value = "订单号列表", example = "")
    private List<String> order_id_list;

    /**
     * Boxed, so an absent value stays null rather than false.
     */
    @ApiModelProperty(name = "has_more", value = "是否还有下一页，true:有下一页；false:已经结束，没有下一页。", example = "")
    private Boolean has_more;

}

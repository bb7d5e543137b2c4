/*
 * Carries the filters for pulling a page of mini-program orders: two optional time windows, an
 * order status code and the buyer's openid, with Lombok generating the accessors and toString and
 * Swagger annotations documenting the snake_case names.
 */
package com.quatatec.channelsmallshop.service.vo.wechat;

import com.quatatec.channelsmallshop.service.vo.base.BaseWechatRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 小程序拉取订单列表
 */
@Getter
@Setter
@ToString
public class OrderListQueryRequest extends BaseWechatRequest {
    @ApiModelProperty(name = "create_time_range", value = "订单创建时间范围,时间范围至少填一个", example = "")
    private TimeRange create_time_range;

    @ApiModelProperty(name = "update_time_range", value = "订单更新时间范围,时间范围至少填一个", example = "")
    private TimeRange update_time_range;

    @ApiModelProperty(name = "status", value = "订单状态，10-待付款，20-待发货，21-部分发货，30-待收货，100-完成，200-全部商品售后之后，订单取消，250-未付款用户主动取消或超时未付款订单自动取消", example = "")
    private Integer status;

    @ApiModelProperty(name = "openid", value = "买家身份标识", example = "")
    private String openid;


    /**
     * Both bounds are second-level Unix timestamps, and per the annotations they may be at most
     * seven days apart: for example, start 0 with end 604800.
     */
    @Getter
    @Setter
    @ToString
    @ApiModel(value = "订单时间范围", description = "订单时间范围")
    public static class TimeRange {
        @ApiModelProperty(name = "start_time", value = "秒级时间戳（距离end_time不可超过7天）", example = "")
        private Long start_time;

        @ApiModelProperty(name = "end_time", value = "秒级时间戳（距离start_time不可超过7天）", example = "")
        private Long end_time;
    }
}

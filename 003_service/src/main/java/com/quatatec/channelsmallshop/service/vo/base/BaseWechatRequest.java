/*
 * Holds the paging parameters shared by WeChat API requests, with Lombok accessors and snake_case
 * field names.
 */
package com.quatatec.channelsmallshop.service.vo.base;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 描述：微信接口统一请求参数对象
 */
@Getter
@Setter
@ToString
public class BaseWechatRequest {

	/**
	 * Null unless set; the upper limit depends on the list requested.
	 */
	@ApiModelProperty(name = "page_size",value = "每页数量：订单列表，每页数量(不超过100)；商品列表，每页数量（默认10，不超过30）；")
	private Integer page_size;

	@ApiModelProperty(name = "next_key",value = "由上次请求返回，记录翻页的上下文。传入时会从上次返回的结果往后翻一页，不传默认获取第一页数据")
	private String next_key;
}

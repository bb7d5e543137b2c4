/*
 * Holds the error code, message and paging cursor shared by WeChat API responses, with Lombok
 * accessors and snake_case field names.
 */
package com.quatatec.channelsmallshop.service.vo.base;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 描述：微信接口统一返回参数对象
 */
@Getter
@Setter
@ToString
public class BaseWechatResponse {

	@ApiModelProperty(name = "errcode" ,value = "微信全局错误码",example = "")
	private Integer errcode;

	@ApiModelProperty(name = "errmsg",value = "微信全局错误码说明",example = "")
	private String errmsg;

	/**
	 * Send this value back as next_key in the next BaseWechatRequest to fetch the following page.
	 */
	@ApiModelProperty(name = "next_key",value = "本次翻页的上下文，用于请求下一页",example = "")
	private String next_key;
}

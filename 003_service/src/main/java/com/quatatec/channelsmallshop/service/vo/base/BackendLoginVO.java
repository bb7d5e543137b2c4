package com.quatatec.channelsmallshop.service.vo.base;

import lombok.Data;

/**
 * 描述：后台用户信息
 */
@Data
public class BackendLoginVO {
	/**
	 * 企业ID
	 */
	private Long sysCompanyId;
	/**
	 * 品牌ID
	 */
	private Long sysBrandId;
	/**
	 * 用户ID
	 */
	private Long sysAccountId;
	/**
	 * 用户名称
	 */
	private String name;
}

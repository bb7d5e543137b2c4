/*
 * Request bean that adds no fields of its own, so it carries only what BaseRequestVO defines.
 */
package com.quatatec.channelsmallshop.service.vo.product;

import com.quatatec.channelsmallshop.service.vo.base.BaseRequestVO;

import io.swagger.annotations.Api;
import lombok.Data;

@Data
@Api("从微信同步商品请求对象")
public class ProductSyncRequestVO extends BaseRequestVO {
}

/*
 * Request bean that carries shop, title and status filter fields on top of those inherited from
 * BaseRequestVO. Lombok @Data generates its accessors.
 */
package com.quatatec.channelsmallshop.service.vo.product;

import com.quatatec.channelsmallshop.service.vo.base.BaseRequestVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@Api("查询产品列表请求对象")
public class ProductPageQueryVO extends BaseRequestVO {

    @ApiModelProperty(name = "shopAuthAppId", value = "小店APPID")
    private String shopAuthAppId;

    @ApiModelProperty(name = "productTitle",value = "商品标题")
    private String productTitle;

    /**
     * Boxed Integer, so a request may leave it null; the listed codes are not checked here.
     */
    @ApiModelProperty(name = "productStatus",value = "商品状态 0-初始值，5-上架，6回收站，11-自主下架，13-违规下架/风控系统下架，14-保证金不足下架｜，15-品牌过期下架，20-商品被封禁｜")
    private Integer productStatus;
}

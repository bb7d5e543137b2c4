/*
 * Response bean for one product row, with accessors generated by Lombok @Data. By default, @Data's
 * equals and hashCode compare only the fields declared here and ignore the inherited ones.
 */
package com.quatatec.channelsmallshop.service.vo.product;

import com.quatatec.channelsmallshop.service.vo.base.BaseRequestVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@Api("查询产品列表返回对象")
public class ProductPageResultVO extends BaseRequestVO {
    
    @ApiModelProperty(name = "headImgs", value = "商品主图")
    private String headImgs;

    @ApiModelProperty(name = "productTitle", value = "商品标题")
    private String productTitle;

    @ApiModelProperty(name = "productId", value = "商品Id")
    private String productId;

    @ApiModelProperty(name = "shopNickName", value = "所属店铺")
    private String shopNickName;

    /**
     * Integer, so a missing price stays null rather than zero.
     */
    @ApiModelProperty(name = "minPrice", value = "商品价格（单位：分）")
    private Integer minPrice;

    @ApiModelProperty(name = "stockNum", value = "sku库存")
    private Integer stockNum;

    /**
     * This field is a String here, but the matching field in ProductPageQueryVO is an Integer, so
     * copying a status between the two needs a conversion, for example 5 to "5".
     */
    @ApiModelProperty(name = "productStatus",value = "商品状态 0-初始值，5-上架，6回收站，11-自主下架，13-违规下架/风控系统下架，14-保证金不足下架｜，15-品牌过期下架，20-商品被封禁｜")
    private String productStatus;
}

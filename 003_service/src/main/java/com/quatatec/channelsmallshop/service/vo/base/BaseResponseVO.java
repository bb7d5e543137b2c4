/*
 * Carries the common company, brand and audit fields of an API response, with getters, setters and
 * toString generated by Lombok. The creation and update times are held as already formatted
 * Strings rather than Date values, so a caller must format them before setting them. The valid
 * flag uses 1 for valid and 0 for invalid.
 */
package com.quatatec.channelsmallshop.service.vo.base;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 描述：  响应BASE对象
 */
@Api("接口响应公共字段对象")
@Getter
@Setter
@ToString
public class BaseResponseVO {

    /**
     * Company ID, boxed as Long so it can stay null when unset.
     */
    @ApiModelProperty(name = "sysCompanyId",value = "企业ID")
    private Long sysCompanyId;
    /**
     * 品牌ID
     */
    @ApiModelProperty(name = "sysBrandId",value = "品牌ID")
    private Long sysBrandId;
    /**
     * 创建时间
     */
    @ApiModelProperty(name = "createDate",value = "创建时间")
    private String createDate;
    /**
     * 创建人
     */
    @ApiModelProperty(name = "createUserId",value = "创建人Id")
    private Long createUserId;
    /**
     * 创建人
     */
    @ApiModelProperty(name = "createUserName",value = "创建人姓名")
    private String createUserName;
    /**
     * 修改时间
     */
    @ApiModelProperty(name = "updateDate",value = "修改时间")
    private String updateDate;
    /**
     * 修改人
     */
    @ApiModelProperty(name = "updateUserId",value = "修改人Id")
    private Long updateUserId;
    /**
     * 修改人
     */
    @ApiModelProperty(name = "updateUserName",value = "修改人姓名")
    private String updateUserName;
    /**
     * 数据有效性 1有效 0无效
     */
    @ApiModelProperty(name = "valid",value = "数据有效性 1有效 0无效")
    private Integer valid;

}

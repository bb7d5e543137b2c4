/*
 * Wraps any payload, null included, in a ResponseData with code 200 and message success.
 * WxAccessTokenController returns a missing token this way.
 */
package com.quatatec.channelsmallshop.service.utils;

import com.quatatec.utils.responseinfo.ResponseData;

public class ResponseUtil {

    public static final int SUCCESS_CODE = 200;
    public static final String SUCCESS_MESSAGE = "success";

    public static <T> ResponseData<T> getSuccessData(T data) {
        ResponseData<T> responseData = new ResponseData<>();
        responseData.setCode(SUCCESS_CODE);
        responseData.setMessage(SUCCESS_MESSAGE);
        responseData.setData(data);
        return responseData;
    }
}

/*
 * Converts a fastjson JSONObject into an instance of the given class through toJavaObject.
 */
package com.quatatec.channelsmallshop.service.utils;

import com.alibaba.fastjson.JSONObject;

public class JSONUtil {

    public static <T> T json2Bean(JSONObject jsonObject, Class<T> clazz) {
        return jsonObject.toJavaObject(clazz);
    }
}

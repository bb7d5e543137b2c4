/*
 * Stand-in for JacksonUtil of the maker's com.quatatec.utils library, which no registry serves.
 * Unknown properties are ignored and property names match case-insensitively; reading null gives
 * null, and json2Map of null or unreadable text gives an empty map.
 */
package com.quatatec.utils.jacksonutils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JacksonUtil {

    private static final ObjectMapper MAPPER = JsonMapper.builder()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true)
            .build();

    public static String bean2Json(Object bean) {
        try {
            return MAPPER.writeValueAsString(bean);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String list2Json(List<?> list) {
        return bean2Json(list);
    }

    public static <T> T json2Obj(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return MAPPER.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Map<String, Object> json2Map(String json) {
        try {
            Map<String, Object> map = json == null ? null : MAPPER.readValue(json, new TypeReference<Map<String, Object>>() { });
            return map == null ? new HashMap<>() : map;
        } catch (JsonProcessingException e) {
            return new HashMap<>();
        }
    }
}

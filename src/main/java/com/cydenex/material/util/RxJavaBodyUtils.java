/*
 * Serializes a parameter map with fastjson into a UTF-8 JSON request body for OkHttp calls.
 */
package com.cydenex.material.util;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RxJavaBodyUtils {

    /**
     * 参数转JSON请求体（null值不写入）
     */
    public static RequestBody getRequestBody(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map));
    }
}

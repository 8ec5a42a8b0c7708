/*
 * A single helper that turns JSON text into an instance of the given class with fastjson.
 */
package com.cydenex.material.util;

import com.alibaba.fastjson.JSON;

public class BeanUtils {

    /**
     * JSON转对象：按属性名映射，多余的键忽略，缺少的键保持默认值
     */
    public static <T> T json2Bean(String json, Class<T> clazz) {
        // Any parse error comes from fastjson, and no catch is placed around it here.
        return JSON.parseObject(json, clazz);
    }
}

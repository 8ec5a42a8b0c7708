/*
 * A key and value pair for one specification; SkuSelectScrollView compares both with equals, so
 * the text must match exactly across SKUs.
 */
package com.cydenex.material.util.sku;

/**
 * 规格属性，如 key "颜色"、value "白色"
 */
public class SkuAttribute {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

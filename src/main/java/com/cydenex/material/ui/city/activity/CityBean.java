/*
 * Holds one city's name and pinyin as read from the JSON asset, and derives the index letter from
 * the pinyin.
 */
package com.cydenex.material.ui.city.activity;

/**
 * One entry of assets/city.json: {"name": "北京", "pinyin": "beijing"}.
 */
public class CityBean {

    private String name;
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * 索引字母（拼音首字母大写）
     */
    public String getLetter() {
        // For example, pinyin beijing gives B. pinyin must be non-null and non-empty.
        return pinyin.substring(0, 1).toUpperCase();
    }
}

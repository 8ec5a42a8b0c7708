/*
 * Shared preference keys, plus the H5 order address that an order id is appended to.
 */
package com.cydenex.material;

public class AppConstants {
    public final static String LOCALE_LANGUAGE = "locale_language";//语言
    public final static String COSYFANS = "collect_material";//收藏
    public final static String Order_H5 = "http://mall.shop.example/h5/#/?orderId=";
}

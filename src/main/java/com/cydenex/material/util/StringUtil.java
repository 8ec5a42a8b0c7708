/*
 * Assorted string helpers: emptiness checks, opening the dialer, splitting comma lists, trimming
 * decimal zeros and splitting a Chinese address into province, city and county with one regular
 * expression.
 */
package com.cydenex.material.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * True for null, blank text or an empty list.
     */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            // Whitespace-only text counts as empty; other types, such as maps or arrays, are never
            // empty here.
            return o.toString().trim().length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        return false;
    }

    /**
     * 打开拨号界面（不直接拨出）
     */
    public static void callPhone(Context ctx, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        ctx.startActivity(intent);
    }

    /**
     * 逗号分隔的图片地址转数组，末尾逗号不产生空元素
     */
    public static String[] convertStrToArrays(String s) {
        return s.split(",");
    }

    public static String[] convertStrToArrayss(String s) {
        return s.split(",");
    }

    /**
     * 去掉小数末尾的0：5.00 → "5"，2.50 → "2.5"
     */
    public static String removeTrim(Object v) {
        try {
            // Example: "100.0" strips to 1E+2 and toPlainString turns it back into "100".
            return new BigDecimal(String.valueOf(v)).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Non-numeric input, null included, comes back as its string form, so null gives
            // "null".
            return String.valueOf(v);
        }
    }

    /**
     * Each group is optional and lazy, and the last group takes whatever follows the county.
     */
    private static final Pattern ADDRESS = Pattern.compile(
            "(.+?(?:省|自治区|特别行政区)|北京市|天津市|上海市|重庆市)?(.+?(?:自治州|地区|盟|市))?(.+?(?:区|县|市|旗))?(.*)");

    /**
     * 解析省市区，如"广东省深圳市南山区"、"北京市朝阳区"（直辖市的市同省）。
     * Always returns one map with the keys province, city and county; parts that do not parse
     * are "".
     */
    public static List<Map<String, String>> addressResolution(String district) {
        Matcher m = ADDRESS.matcher(district == null ? "" : district);
        String province = "";
        String city = "";
        String county = "";
        if (m.matches()) {
            province = m.group(1) == null ? "" : m.group(1);
            // A missing city falls back to the province: "北京市朝阳区" gives province and city "北京市"
            // and county "朝阳区".
            city = m.group(2) == null ? province : m.group(2);
            county = m.group(3) == null ? "" : m.group(3);
        }
        Map<String, String> row = new HashMap<>();
        row.put("province", province);
        row.put("city", city);
        row.put("county", county);
        List<Map<String, String>> list = new ArrayList<>();
        list.add(row);
        return list;
    }
}

/*
 * Holds shared constants: a success status string and two numeric error codes.
 */
package com.cydenex.material.net;

public class ErrCodeMessage {
    public static String statusSuc = "ok";
    public static int noLogin = 1002;//请先登录
    public static int hasTribeCode = 2002;//已被邀请码
}

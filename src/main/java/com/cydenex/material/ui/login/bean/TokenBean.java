/*
 * A login response whose data keeps the token and its prefix as two separate strings. Nothing here
 * combines them, so the code that builds the header must handle a null data or a null part itself.
 */
package com.cydenex.material.ui.login.bean;

import com.cydenex.material.baseBean.BaseBean;

/**
 * Login response: requests then carry "Authorization: tokenHead token".
 */
public class TokenBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private String tokenHead;

        public String getToken() {
            return token;
        }

        public String getTokenHead() {
            return tokenHead;
        }
    }
}

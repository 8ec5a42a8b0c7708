/*
 * Holds the list of buyers with orders not yet billed, each row giving a user id, a name and a
 * mobile number. GenerateOrderAdapter shows the name and mobile of each row.
 */
package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Buyers that have orders still to be billed.
 */
public class BillMembertsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The only numeric field; the adapter never displays it.
         */
        private long userId;
        private String username;
        private String userMobile;

        public long getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getUserMobile() {
            return userMobile;
        }
    }
}

/*
 * Holds one page of bills as a list of DataBean, each with its id, name, amounts, buyer contact
 * and document link. There are getters only, so unset fields keep their defaults: 0 for the id and
 * null for the strings.
 */
package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Bill list response: one page of bills, unreconciled (status 0) or reconciled (1).
 */
public class BillListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * fileUrl is the bill document opened by the order form screen.
     */
    public static class DataBean {

        /**
         * A long, whereas SuccessfulGenerationActivity is launched with the id as a String and
         * parses it back with Long.parseLong.
         */
        private long id;
        private String name;
        /**
         * The amount is kept as text, so no rounding or number formatting happens here.
         */
        private String orderAmount;
        private String note;
        private String orderCount;
        private String userName;
        private String userMobile;
        private String fileUrl;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getNote() {
            return note;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}

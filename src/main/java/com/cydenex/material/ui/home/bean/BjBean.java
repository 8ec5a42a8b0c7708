/*
 * Holds one inquiry reply: the asker's name and logo, the product and category sought, the
 * project's description, address and date range, the amount needed, a note, and a contact person
 * with a mobile number. BjListBean reuses DataBean for its page list, so a change to these fields
 * changes both replies. Dates, amounts and times are all Strings, passed on as received.
 */
package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.io.Serializable;

/**
 * Inquiry (xunjia) detail response.
 */
public class BjBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One inquiry; Serializable so it can travel in an Intent.
     */
    public static class DataBean implements Serializable {

        /**
         * The only non-String field; an inquiry without an id reads as 0. Every field is a String
         * or a long, both serializable, which keeps the class usable in an Intent. Any new field
         * must be serializable too, or writing the object fails.
         */
        private long id;
        private String username;
        private String createTime;
        private String userLogo;
        private String productName;
        private String productCategoryName;
        private String projectInfo;
        private String projectAddress;
        /**
         * The start and end of the period are separate strings, and nothing here checks that one
         * comes before the other.
         */
        private String startDate;
        private String endDate;
        private String needAmount;
        private String note;
        private String projectLinkman;
        private String mobile;

        public long getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductCategoryName() {
            return productCategoryName;
        }

        public String getProjectInfo() {
            return projectInfo;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getNeedAmount() {
            return needAmount;
        }

        public String getNote() {
            return note;
        }

        public String getProjectLinkman() {
            return projectLinkman;
        }

        public String getMobile() {
            return mobile;
        }
    }
}

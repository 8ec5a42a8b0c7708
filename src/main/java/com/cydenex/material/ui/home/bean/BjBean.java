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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One inquiry; Serializable so it can travel in an Intent.
     */
    public static class DataBean implements Serializable {

        private long id;
        private String username;
        private String createTime;
        private String userLogo;
        private String productName;
        private String productCategoryName;
        private String projectInfo;
        private String projectAddress;
        private String startDate;
        private String endDate;
        private String needAmount;
        private String note;
        private String projectLinkman;
        private String mobile;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductCategoryName() {
            return productCategoryName;
        }

        public void setProductCategoryName(String productCategoryName) {
            this.productCategoryName = productCategoryName;
        }

        public String getProjectInfo() {
            return projectInfo;
        }

        public void setProjectInfo(String projectInfo) {
            this.projectInfo = projectInfo;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getNeedAmount() {
            return needAmount;
        }

        public void setNeedAmount(String needAmount) {
            this.needAmount = needAmount;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getProjectLinkman() {
            return projectLinkman;
        }

        public void setProjectLinkman(String projectLinkman) {
            this.projectLinkman = projectLinkman;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}

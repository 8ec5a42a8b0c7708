package com.cydenex.material.ui.login.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.io.Serializable;

/**
 * Current supplier response.
 */
public class UserBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * status: 0 under review, 1 approved, 2 rejected. businessLicenseUrl and otherImages are
     * comma-joined url lists.
     */
    public static class DataBean implements Serializable {

        private long id;
        private int status;
        private String nickname;
        private String content;
        private String logo;
        private String mobile;
        private String company;
        private String name;
        private String companyAddress;
        private String address;
        private String emall;
        private String business;
        private String businessLicenseUrl;
        private String otherImages;
        private long categoryId;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEmall() {
            return emall;
        }

        public void setEmall(String emall) {
            this.emall = emall;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getBusinessLicenseUrl() {
            return businessLicenseUrl;
        }

        public void setBusinessLicenseUrl(String businessLicenseUrl) {
            this.businessLicenseUrl = businessLicenseUrl;
        }

        public String getOtherImages() {
            return otherImages;
        }

        public void setOtherImages(String otherImages) {
            this.otherImages = otherImages;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }
    }
}

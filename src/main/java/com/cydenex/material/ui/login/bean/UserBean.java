/*
 * A response describing the signed-in supplier: profile text, contact and company fields, image
 * lists, industry id and review status. DataBean implements Serializable, so the whole profile can
 * travel in an Intent or Bundle. UserBean itself does not implement Serializable, so pass
 * getData() rather than the wrapper.
 */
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

    /**
     * status: 0 under review, 1 approved, 2 rejected. businessLicenseUrl and otherImages are
     * comma-joined url lists.
     */
    public static class DataBean implements Serializable {

        /**
         * No serialVersionUID is declared, so Java serialization computes one from the class
         * shape, and adding or removing a field changes that value.
         */
        private long id;
        /**
         * Only 1 means approved; 0 and 2 both mean not approved, so a plain nonzero test treats a
         * rejected supplier as approved.
         */
        private int status;
        /**
         * Field names are matched to response keys, so renaming any field here stops it being
         * filled.
         */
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
        /**
         * Split on ',' to get one url per image. An empty string splits to a single empty item, so
         * blank entries need filtering before loading.
         */
        private String businessLicenseUrl;
        private String otherImages;
        private long categoryId;

        public long getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getLogo() {
            return logo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCompany() {
            return company;
        }

        public String getName() {
            return name;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getAddress() {
            return address;
        }

        public String getEmall() {
            return emall;
        }

        public String getBusiness() {
            return business;
        }

        public String getBusinessLicenseUrl() {
            return businessLicenseUrl;
        }

        public String getOtherImages() {
            return otherImages;
        }

        public long getCategoryId() {
            return categoryId;
        }
    }
}

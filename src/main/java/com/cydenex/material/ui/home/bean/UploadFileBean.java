package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

/**
 * Upload response: the url the stored file is served at.
 */
public class UploadFileBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The only field read from an upload; data itself stays null when the response has none.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

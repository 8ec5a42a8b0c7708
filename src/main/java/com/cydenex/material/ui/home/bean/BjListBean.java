package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Inquiry list response: data.list holds one page of inquiries.
 */
public class BjListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Items have the same type as the detail data, so a list entry can be passed on directly.
         */
        private List<BjBean.DataBean> list;

        public List<BjBean.DataBean> getList() {
            return list;
        }
    }
}

/*
 * A response listing supplier industries as id and name pairs in data, in the order received; the
 * list is null unless something fills it.
 */
package com.cydenex.material.ui.login.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Supplier industry list.
 */
public class SupplyCategoryListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

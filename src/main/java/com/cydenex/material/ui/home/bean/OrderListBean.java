package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Order list response: one page of orders of one status.
 */
public class OrderListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Adds nothing, so any field added to OrderDetailBean.DataBean also reaches the list rows.
     */
    public static class DataBean extends OrderDetailBean.DataBean {
    }
}

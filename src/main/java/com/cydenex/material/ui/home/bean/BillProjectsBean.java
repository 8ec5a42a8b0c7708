/*
 * Holds a buyer's projects, each with a numeric project id, a name and the number of orders still
 * to be billed, kept as text.
 */
package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * A buyer's projects with the number of orders still to be billed.
 */
public class BillProjectsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long projectId;
        private String projectName;
        /**
         * Kept as a String like the other counts, so it prints exactly as received, and a null
         * prints as "null" when concatenated.
         */
        private String orderCount;

        public long getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getOrderCount() {
            return orderCount;
        }
    }
}

/*
 * A response whose data names one generated document and the two places its files can be fetched;
 * every field is a plain string read as received.
 */
package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

/**
 * Generated document response: PDF url, spreadsheet url and document name.
 */
public class OrderPdfBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The PDF location; excelUrl is the second form of the same document and is read
         * independently.
         */
        private String url;
        private String excelUrl;
        private String name;

        public String getUrl() {
            return url;
        }

        public String getExcelUrl() {
            return excelUrl;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Holds the data object of a home summary response, on top of whatever BaseBean carries. DataBean
 * is plain get/set pairs over ten values. All counts are strings except fansCount, an int that
 * stays 0 until set. Nothing validates or converts the values.
 */
package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

public class HomeBean extends BaseBean {

    /**
     * data : {"avator":"string","closedOrderCount":"string","fansCount":0,"finishedOrderCount":"string","newOrderCount":"string","preReceiveOrderCount":"string","preSignOrderCount":"string","previewCount":"string","supplyContent":"string","supplyName":"string"}
     */

    private DataBean data;

    /**
     * Null until setData is called, so callers must check it before reading counts.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be created on its own without an enclosing HomeBean.
     */
    public static class DataBean {
        /**
         * avator : string
         * closedOrderCount : string
         * fansCount : 0
         * finishedOrderCount : string
         * newOrderCount : string
         * preReceiveOrderCount : string
         * preSignOrderCount : string
         * previewCount : string
         * supplyContent : string
         * supplyName : string
         */

        private String avator;
        /**
         * The order counts are strings, so a caller must parse them before doing arithmetic; a
         * null or non-numeric value passes through unchanged.
         */
        private String closedOrderCount;
        /**
         * The only numeric count; an unset value reads 0, not null.
         */
        private int fansCount;
        private String finishedOrderCount;
        private String newOrderCount;
        private String preReceiveOrderCount;
        private String preSignOrderCount;
        private String previewCount;
        /**
         * Free text, returned exactly as stored; the getter does not trim it or replace null.
         */
        private String supplyContent;
        private String supplyName;

        public String getAvator() {
            return avator;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public String getClosedOrderCount() {
            return closedOrderCount;
        }

        public void setClosedOrderCount(String closedOrderCount) {
            this.closedOrderCount = closedOrderCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public String getFinishedOrderCount() {
            return finishedOrderCount;
        }

        public void setFinishedOrderCount(String finishedOrderCount) {
            this.finishedOrderCount = finishedOrderCount;
        }

        public String getNewOrderCount() {
            return newOrderCount;
        }

        public void setNewOrderCount(String newOrderCount) {
            this.newOrderCount = newOrderCount;
        }

        public String getPreReceiveOrderCount() {
            return preReceiveOrderCount;
        }

        public void setPreReceiveOrderCount(String preReceiveOrderCount) {
            this.preReceiveOrderCount = preReceiveOrderCount;
        }

        public String getPreSignOrderCount() {
            return preSignOrderCount;
        }

        public void setPreSignOrderCount(String preSignOrderCount) {
            this.preSignOrderCount = preSignOrderCount;
        }

        public String getPreviewCount() {
            return previewCount;
        }

        public void setPreviewCount(String previewCount) {
            this.previewCount = previewCount;
        }

        public String getSupplyContent() {
            return supplyContent;
        }

        public void setSupplyContent(String supplyContent) {
            this.supplyContent = supplyContent;
        }

        public String getSupplyName() {
            return supplyName;
        }

        public void setSupplyName(String supplyName) {
            this.supplyName = supplyName;
        }
    }
}

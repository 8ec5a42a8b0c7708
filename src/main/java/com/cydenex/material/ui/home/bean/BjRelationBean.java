package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Quotes given to an inquiry: data.list.
 */
public class BjRelationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String supplyName;
            private String updateTime;
            private String monthPrice;
            private String price;
            private String prepay;
            private String note;
            private String supplyLogo;

            public String getSupplyName() {
                return supplyName;
            }

            public void setSupplyName(String supplyName) {
                this.supplyName = supplyName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getMonthPrice() {
                return monthPrice;
            }

            public void setMonthPrice(String monthPrice) {
                this.monthPrice = monthPrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrepay() {
                return prepay;
            }

            public void setPrepay(String prepay) {
                this.prepay = prepay;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getSupplyLogo() {
                return supplyLogo;
            }

            public void setSupplyLogo(String supplyLogo) {
                this.supplyLogo = supplyLogo;
            }
        }
    }
}

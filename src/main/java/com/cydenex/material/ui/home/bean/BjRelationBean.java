/*
 * Holds the quotes that suppliers gave for one inquiry, as data.list. Each quote carries the
 * supplier's name and logo, the update time, the prices, the prepayment terms and a note. All
 * values are Strings, so any comparison of prices has to parse them first.
 */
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

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String supplyName;
            private String updateTime;
            /**
             * monthPrice and price are carried side by side, and nothing here relates one to the
             * other.
             */
            private String monthPrice;
            private String price;
            private String prepay;
            private String note;
            private String supplyLogo;

            public String getSupplyName() {
                return supplyName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getMonthPrice() {
                return monthPrice;
            }

            public String getPrice() {
                return price;
            }

            public String getPrepay() {
                return prepay;
            }

            public String getNote() {
                return note;
            }

            public String getSupplyLogo() {
                return supplyLogo;
            }
        }
    }
}

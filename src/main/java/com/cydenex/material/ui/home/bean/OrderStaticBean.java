/*
 * A statistics response that pairs the summed bill with a list of orders. Its nested OrderListBean
 * extends OrderDetailBean.DataBean, so each listed order carries every order field plus one flag
 * set by the screen.
 */
package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Sales statistics response: totals of all matching orders (bill) and one page of them.
 */
public class OrderStaticBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BillBean bill;
        private List<OrderListBean> orderList;

        public BillBean getBill() {
            return bill;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class BillBean {

            /**
             * Count and amount stay strings, so they can be shown as received, but they must be
             * parsed before any calculation.
             */
            private String orderCount;
            private String orderAmount;

            public String getOrderCount() {
                return orderCount;
            }

            public String getOrderAmount() {
                return orderAmount;
            }
        }

        /**
         * type is the selection state kept by the screen.
         */
        public static class OrderListBean extends OrderDetailBean.DataBean {

            /**
             * False for every order when it is created; only setType changes it, one order at a
             * time.
             */
            private boolean type;

            public boolean isType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
            }
        }
    }
}

/*
 * Holds the bill detail reply: a bill header of names, amount, buyer contact and creation time,
 * plus the orders the bill covers. Every header value is a String, including the counts and the
 * amount, so callers print them as received rather than computing with them. OrderListBean adds
 * nothing to OrderDetailBean.DataBean; it only gives the order rows a type nested in this reply.
 */
package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Bill detail response: the bill header and the orders it covers.
 */
public class BillDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String billName;
        private String salesAmount;
        private String projectName;
        private String orderCount;
        private String orderItemCount;
        private String memberName;
        private String memberMobile;
        private String createTime;
        /**
         * SuccessfulGenerationActivity passes this list as is to BillingDetailsAdapter.
         */
        private List<OrderListBean> orderList;

        public String getBillName() {
            return billName;
        }

        public String getSalesAmount() {
            return salesAmount;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getOrderItemCount() {
            return orderItemCount;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberMobile() {
            return memberMobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean extends OrderDetailBean.DataBean {
        }
    }
}

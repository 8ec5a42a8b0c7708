/*
 * A statistics response with the same bill totals as OrderStaticBean, reused by type, but with its
 * own order entry, OrderListBeanX. Unlike the order beans, OrderListBeanX does not extend
 * OrderDetailBean.DataBean. It keeps only the id, project, creation time and receiver fields, plus
 * two flags the screen sets. Its item lines do extend OrderItemListBean, so they carry every item
 * field.
 */
package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Sales statistics response: totals of all matching orders (bill) and one page of them.
 */
public class SalesManagementBean extends BaseBean {

    /**
     * Null unless filled; check it before reading the bill or orders.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The same BillBean type as OrderStaticBean, so a change there changes this response too.
         */
        private OrderStaticBean.DataBean.BillBean bill;
        /**
         * May be null or empty when no order matches.
         */
        private List<OrderListBeanX> orderList;

        public OrderStaticBean.DataBean.BillBean getBill() {
            return bill;
        }

        public List<OrderListBeanX> getOrderList() {
            return orderList;
        }

        /**
         * editor and select are the edit mode and selection kept by the screen.
         */
        public static class OrderListBeanX {

            private long id;
            /**
             * Both flags start false and change only through their setters. They are independent,
             * so an order can be in edit mode and selected at the same time.
             */
            private boolean editor;
            private boolean select;
            private String projectName;
            private String createTime;
            private String receiverName;
            private String receiverPhone;
            /**
             * The address is held as four separate parts, as in OrderDetailBean, and nothing here
             * joins them.
             */
            private String receiverProvince;
            private String receiverCity;
            private String receiverRegion;
            private String receiverDetailAddress;
            /**
             * Item lines; OrderItemListBeanX adds nothing, so each one reads exactly like an order
             * detail item.
             */
            private List<OrderItemListBeanX> orderItemList;

            public long getId() {
                return id;
            }

            public boolean isEditor() {
                return editor;
            }

            public void setEditor(boolean editor) {
                this.editor = editor;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public String getReceiverProvince() {
                return receiverProvince;
            }

            public String getReceiverCity() {
                return receiverCity;
            }

            public String getReceiverRegion() {
                return receiverRegion;
            }

            public String getReceiverDetailAddress() {
                return receiverDetailAddress;
            }

            public List<OrderItemListBeanX> getOrderItemList() {
                return orderItemList;
            }

            /**
             * Adds no members; every getter comes from OrderDetailBean's item type.
             */
            public static class OrderItemListBeanX extends OrderDetailBean.DataBean.OrderItemListBean {
            }
        }
    }
}

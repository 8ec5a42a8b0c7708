/*
 * One order response whose data holds a DataBean with the receiver address, amounts, times and
 * item lines. OrderListBean and OrderStaticBean extend DataBean, and SalesManagementBean extends
 * its OrderItemListBean, so a field added here appears in those responses too. Outside code can
 * only read the fields. Amounts, prices, quantities and times stay as the strings received, so any
 * arithmetic or date handling has to parse them first.
 */
package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Order detail response.
 */
public class OrderDetailBean extends BaseBean {

    /**
     * Left null when nothing fills it, so check it before reading any order field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One order, also the order of the list, statistics and bill responses.
     * status 0..4 as on the order tabs; invoiceStatus 0..2.
     */
    public static class DataBean {

        /**
         * Numeric key of the order, kept apart from orderSn, which is held as a string.
         */
        private long id;
        /**
         * Nothing here checks the value against the 0..4 range, so an unexpected code passes
         * through as it came.
         */
        private int status;
        private int invoiceStatus;
        private String receiverName;
        private String receiverPhone;
        /**
         * The address is held as four separate parts, and nothing in this class joins them, so
         * display code must put province, city, region and detail together itself.
         */
        private String receiverProvince;
        private String receiverCity;
        private String receiverRegion;
        private String receiverDetailAddress;
        /**
         * May be null or empty; code that loops over the items should check for both.
         */
        private List<OrderItemListBean> orderItemList;
        /**
         * Kept as text in the server's format; parse it before any sum or comparison.
         */
        private String totalAmount;
        private String payTypeName;
        private String projectName;
        private String orderSn;
        /**
         * Creation and preset times are held as received text, and no date parsing happens in this
         * class.
         */
        private String createTime;
        private String presetTime;
        private String note;

        public long getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getInvoiceStatus() {
            return invoiceStatus;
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

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPresetTime() {
            return presetTime;
        }

        public String getNote() {
            return note;
        }

        /**
         * productLastPrice is the adjusted price; when empty productPrice is shown.
         */
        public static class OrderItemListBean {

            private long id;
            private String productPic;
            private String productName;
            private String productAttrStr;
            private String productUnit;
            /**
             * Both prices and the quantity are strings, so a line total such as 12.50 × 4 = 50.00
             * needs both values parsed first.
             */
            private String productLastPrice;
            private String productPrice;
            private String productQuantity;

            public long getId() {
                return id;
            }

            public String getProductPic() {
                return productPic;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductAttrStr() {
                return productAttrStr;
            }

            public String getProductUnit() {
                return productUnit;
            }

            public String getProductLastPrice() {
                return productLastPrice;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getProductQuantity() {
                return productQuantity;
            }
        }
    }
}

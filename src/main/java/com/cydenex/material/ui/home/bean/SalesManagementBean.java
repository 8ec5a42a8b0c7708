package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Sales statistics response: totals of all matching orders (bill) and one page of them.
 */
public class SalesManagementBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private BillBean bill;
        private List<OrderListBeanX> orderList;

        public BillBean getBill() {
            return bill;
        }

        public void setBill(BillBean bill) {
            this.bill = bill;
        }

        public List<OrderListBeanX> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBeanX> orderList) {
            this.orderList = orderList;
        }

        public static class BillBean {

            private String orderAmount;
            private String orderCount;

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(String orderCount) {
                this.orderCount = orderCount;
            }
        }

        /**
         * editor and select are the edit mode and selection kept by the screen.
         */
        public static class OrderListBeanX {

            private long id;
            private boolean editor;
            private boolean select;
            private String projectName;
            private String createTime;
            private String receiverName;
            private String receiverPhone;
            private String receiverProvince;
            private String receiverCity;
            private String receiverRegion;
            private String receiverDetailAddress;
            private List<OrderItemListBeanX> orderItemList;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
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

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public String getReceiverProvince() {
                return receiverProvince;
            }

            public void setReceiverProvince(String receiverProvince) {
                this.receiverProvince = receiverProvince;
            }

            public String getReceiverCity() {
                return receiverCity;
            }

            public void setReceiverCity(String receiverCity) {
                this.receiverCity = receiverCity;
            }

            public String getReceiverRegion() {
                return receiverRegion;
            }

            public void setReceiverRegion(String receiverRegion) {
                this.receiverRegion = receiverRegion;
            }

            public String getReceiverDetailAddress() {
                return receiverDetailAddress;
            }

            public void setReceiverDetailAddress(String receiverDetailAddress) {
                this.receiverDetailAddress = receiverDetailAddress;
            }

            public List<OrderItemListBeanX> getOrderItemList() {
                return orderItemList;
            }

            public void setOrderItemList(List<OrderItemListBeanX> orderItemList) {
                this.orderItemList = orderItemList;
            }

            /**
             * productLastPrice is the adjusted price; when empty productPrice is shown.
             */
            public static class OrderItemListBeanX {

                private String productPic;
                private String productName;
                private String productAttrStr;
                private String productUnit;
                private String productLastPrice;
                private String productPrice;
                private String productQuantity;

                public String getProductPic() {
                    return productPic;
                }

                public void setProductPic(String productPic) {
                    this.productPic = productPic;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getProductAttrStr() {
                    return productAttrStr;
                }

                public void setProductAttrStr(String productAttrStr) {
                    this.productAttrStr = productAttrStr;
                }

                public String getProductUnit() {
                    return productUnit;
                }

                public void setProductUnit(String productUnit) {
                    this.productUnit = productUnit;
                }

                public String getProductLastPrice() {
                    return productLastPrice;
                }

                public void setProductLastPrice(String productLastPrice) {
                    this.productLastPrice = productLastPrice;
                }

                public String getProductPrice() {
                    return productPrice;
                }

                public void setProductPrice(String productPrice) {
                    this.productPrice = productPrice;
                }

                public String getProductQuantity() {
                    return productQuantity;
                }

                public void setProductQuantity(String productQuantity) {
                    this.productQuantity = productQuantity;
                }
            }
        }
    }
}

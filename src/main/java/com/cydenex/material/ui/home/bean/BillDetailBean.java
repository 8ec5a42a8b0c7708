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

    public void setData(DataBean data) {
        this.data = data;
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
        private List<OrderListBean> orderList;

        public String getBillName() {
            return billName;
        }

        public void setBillName(String billName) {
            this.billName = billName;
        }

        public String getSalesAmount() {
            return salesAmount;
        }

        public void setSalesAmount(String salesAmount) {
            this.salesAmount = salesAmount;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getOrderItemCount() {
            return orderItemCount;
        }

        public void setOrderItemCount(String orderItemCount) {
            this.orderItemCount = orderItemCount;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberMobile() {
            return memberMobile;
        }

        public void setMemberMobile(String memberMobile) {
            this.memberMobile = memberMobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public static class OrderListBean {

            private long id;
            private String projectName;
            private String createTime;
            private String receiverName;
            private String receiverPhone;
            private String receiverProvince;
            private String receiverCity;
            private String receiverRegion;
            private String receiverDetailAddress;
            private List<OrderItemListBean> orderItemList;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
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

            public List<OrderItemListBean> getOrderItemList() {
                return orderItemList;
            }

            public void setOrderItemList(List<OrderItemListBean> orderItemList) {
                this.orderItemList = orderItemList;
            }

            /**
             * productLastPrice is the adjusted price; when empty productPrice is shown.
             */
            public static class OrderItemListBean {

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

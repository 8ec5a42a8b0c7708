package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Product detail response: the product, its comments and its SKUs.
 */
public class ProductDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ProductBean product;
        private List<PmsCommentListBean> pmsCommentList;
        private List<SkuStockListBean> skuStockList;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public List<PmsCommentListBean> getPmsCommentList() {
            return pmsCommentList;
        }

        public void setPmsCommentList(List<PmsCommentListBean> pmsCommentList) {
            this.pmsCommentList = pmsCommentList;
        }

        public List<SkuStockListBean> getSkuStockList() {
            return skuStockList;
        }

        public void setSkuStockList(List<SkuStockListBean> skuStockList) {
            this.skuStockList = skuStockList;
        }

        /**
         * albumPics is a comma-separated url list; publishStatus 1 = on sale, 0 = off.
         */
        public static class ProductBean {

            private long id;
            private String name;
            private String pic;
            private String albumPics;
            private int publishStatus;
            private int stock;
            private double price;
            private double promotionPrice;
            private double yccMonthPrice;
            private String unit;
            private String productSn;
            private String detailDesc;
            private String detailMobileHtml;
            private long productCategoryId;
            private String productCategoryName;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getAlbumPics() {
                return albumPics;
            }

            public void setAlbumPics(String albumPics) {
                this.albumPics = albumPics;
            }

            public int getPublishStatus() {
                return publishStatus;
            }

            public void setPublishStatus(int publishStatus) {
                this.publishStatus = publishStatus;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getPromotionPrice() {
                return promotionPrice;
            }

            public void setPromotionPrice(double promotionPrice) {
                this.promotionPrice = promotionPrice;
            }

            public double getYccMonthPrice() {
                return yccMonthPrice;
            }

            public void setYccMonthPrice(double yccMonthPrice) {
                this.yccMonthPrice = yccMonthPrice;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getProductSn() {
                return productSn;
            }

            public void setProductSn(String productSn) {
                this.productSn = productSn;
            }

            public String getDetailDesc() {
                return detailDesc;
            }

            public void setDetailDesc(String detailDesc) {
                this.detailDesc = detailDesc;
            }

            public String getDetailMobileHtml() {
                return detailMobileHtml;
            }

            public void setDetailMobileHtml(String detailMobileHtml) {
                this.detailMobileHtml = detailMobileHtml;
            }

            public long getProductCategoryId() {
                return productCategoryId;
            }

            public void setProductCategoryId(long productCategoryId) {
                this.productCategoryId = productCategoryId;
            }

            public String getProductCategoryName() {
                return productCategoryName;
            }

            public void setProductCategoryName(String productCategoryName) {
                this.productCategoryName = productCategoryName;
            }
        }

        /**
         * pics is a comma-separated url list.
         */
        public static class PmsCommentListBean {

            private String memberNickName;
            private String pics;
            private String content;
            private String createTime;

            public String getMemberNickName() {
                return memberNickName;
            }

            public void setMemberNickName(String memberNickName) {
                this.memberNickName = memberNickName;
            }

            public String getPics() {
                return pics;
            }

            public void setPics(String pics) {
                this.pics = pics;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * spData is a JSON array text of {key, value} attributes.
         */
        public static class SkuStockListBean {

            private long id;
            private String pic;
            private double price;
            private double promotionPrice;
            private double monthPrice;
            private int stock;
            private String spData;
            private String spDataStr;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getPromotionPrice() {
                return promotionPrice;
            }

            public double getMonthPrice() {
                return monthPrice;
            }

            public void setMonthPrice(double monthPrice) {
                this.monthPrice = monthPrice;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public String getSpData() {
                return spData;
            }

            public void setSpData(String spData) {
                this.spData = spData;
            }

            public String getSpDataStr() {
                return spDataStr;
            }

            public void setSpDataStr(String spDataStr) {
                this.spDataStr = spDataStr;
            }
        }
    }
}

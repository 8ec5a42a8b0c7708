/*
 * A product detail response: data bundles one ProductBean, its comments and its SKU stock rows.
 * PmsCommentListBean is also the item type of CommentListBean, so comments look the same in both
 * responses. The product and SKU prices are doubles here, while other responses carry prices as
 * strings.
 */
package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Product detail response: the product, its comments and its SKUs.
 */
public class ProductDetailBean extends BaseBean {

    /**
     * Null unless filled; every read below goes through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Not the request class of the same simple name in this package; this one is the nested
         * DataBean.ProductBean and only has getters.
         */
        private ProductBean product;
        /**
         * Either list may be null or empty when the product has no comments or SKUs.
         */
        private List<PmsCommentListBean> pmsCommentList;
        private List<SkuStockListBean> skuStockList;

        public ProductBean getProduct() {
            return product;
        }

        public List<PmsCommentListBean> getPmsCommentList() {
            return pmsCommentList;
        }

        public List<SkuStockListBean> getSkuStockList() {
            return skuStockList;
        }

        /**
         * albumPics is a comma-separated url list; publishStatus 1 = on sale, 0 = off.
         */
        public static class ProductBean {

            private long id;
            private String name;
            private String pic;
            /**
             * Splitting on ',' gives one url per picture, for example "a.jpg,b.jpg" gives two. An
             * empty string splits to one empty item, so blank entries need filtering.
             */
            private String albumPics;
            /**
             * Values other than 1 and 0 are not checked here and pass through as received.
             */
            private int publishStatus;
            private int stock;
            /**
             * Three prices held as doubles; decimal amounts such as 0.1 cannot be stored exactly,
             * so totals built from them can pick up rounding error.
             */
            private double price;
            private double promotionPrice;
            private double yccMonthPrice;
            private String unit;
            private String productSn;
            private String detailDesc;
            /**
             * Two separate detail texts; the second is named for HTML, and nothing in this class
             * converts either one.
             */
            private String detailMobileHtml;
            private long productCategoryId;
            /**
             * The category is carried both as an id and as a display name, so showing it needs no
             * lookup.
             */
            private String productCategoryName;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getAlbumPics() {
                return albumPics;
            }

            public int getPublishStatus() {
                return publishStatus;
            }

            public int getStock() {
                return stock;
            }

            public double getPrice() {
                return price;
            }

            public double getPromotionPrice() {
                return promotionPrice;
            }

            public double getYccMonthPrice() {
                return yccMonthPrice;
            }

            public String getUnit() {
                return unit;
            }

            public String getProductSn() {
                return productSn;
            }

            public String getDetailDesc() {
                return detailDesc;
            }

            public String getDetailMobileHtml() {
                return detailMobileHtml;
            }

            public long getProductCategoryId() {
                return productCategoryId;
            }

            public String getProductCategoryName() {
                return productCategoryName;
            }
        }

        /**
         * pics is a comma-separated url list.
         */
        public static class PmsCommentListBean {

            private String memberNickName;
            /**
             * Split like the product's albumPics; a null or empty value means the comment has no
             * pictures.
             */
            private String pics;
            private String content;
            /**
             * A timestamp kept as received text.
             */
            private String createTime;

            public String getMemberNickName() {
                return memberNickName;
            }

            public String getPics() {
                return pics;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * spData is a JSON array text of {key, value} attributes.
         */
        public static class SkuStockListBean {

            private long id;
            private String pic;
            /**
             * The SKU has its own price set and stock, separate from the product-level values
             * above.
             */
            private double price;
            private double promotionPrice;
            private double monthPrice;
            private int stock;
            /**
             * spData must be parsed as JSON to read the attributes; spDataStr is a second text
             * form that is read as it stands.
             */
            private String spData;
            private String spDataStr;

            public long getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public double getPrice() {
                return price;
            }

            public double getPromotionPrice() {
                return promotionPrice;
            }

            public double getMonthPrice() {
                return monthPrice;
            }

            public int getStock() {
                return stock;
            }

            public String getSpData() {
                return spData;
            }

            public String getSpDataStr() {
                return spDataStr;
            }
        }
    }
}

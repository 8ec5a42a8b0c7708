/*
 * Carries a product category id and a publish status. The id is a boxed Long, so it can be null,
 * while publishStatus is 0 until set.
 */
package com.cydenex.material.ui.home.bean;

public class ProductBeans {
    private Long productCategoryId;
    private int publishStatus;

    public Long getProductCategoryId() {
        return productCategoryId;
    }
    public void setProductCategoryId(Long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }
    public int getPublishStatus() {
        return publishStatus;
    }
    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }
}

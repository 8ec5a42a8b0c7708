package com.cydenex.material.ui.home.bean;

/**
 * Request body of a product update; albumPics is a comma-joined list of image urls.
 */
public class ProductBean {

    private String name;
    private Long productCategoryId;
    private String albumPics;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getAlbumPics() {
        return albumPics;
    }

    public void setAlbumPics(String albumPics) {
        this.albumPics = albumPics;
    }
}

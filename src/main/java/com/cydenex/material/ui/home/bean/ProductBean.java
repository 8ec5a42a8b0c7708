package com.cydenex.material.ui.home.bean;

/**
 * Request body of a product update; albumPics is a comma-joined list of image urls.
 * fastjson fills it through the setters (BeanUtils.json2Bean); Gson sends its fields.
 */
public class ProductBean {

    private String name;
    /**
     * Boxed on purpose: an unset category stays null and Gson leaves it out, where a long would
     * send 0.
     */
    private Long productCategoryId;
    /**
     * Two images give "u1,u2"; no spaces are added around the commas.
     */
    private String albumPics;

    public void setName(String name) {
        this.name = name;
    }

    public void setProductCategoryId(Long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setAlbumPics(String albumPics) {
        this.albumPics = albumPics;
    }
}

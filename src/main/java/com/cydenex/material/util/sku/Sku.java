/*
 * A plain data holder for one variant; SkuSelectScrollView builds its rows from the attribute
 * lists and returns the Sku whose attributes all equal the current choice.
 */
package com.cydenex.material.util.sku;

import java.math.BigDecimal;
import java.util.List;

/**
 * 一个SKU：价格、库存和它的规格属性
 */
public class Sku {
    /**
     * The id is a long and stays 0 until set.
     */
    private long sid;
    private BigDecimal price;
    private BigDecimal monthPrice;
    private BigDecimal promotionPrice;
    private int stockQuantity;
    /**
     * Every key here should also occur in the first SKU's list, since the selector builds rows
     * only for those keys and a SKU with any other key never matches.
     */
    private List<SkuAttribute> attributes;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    // picture and spData are not kept: nothing reads them (attributes holds the parsed spData)
    public void setPictureUrl(String pictureUrl) {
    }

    public void setSpData(String spData) {
    }

    public void setSpDataStr(String spDataStr) {
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(BigDecimal monthPrice) {
        this.monthPrice = monthPrice;
    }

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }
}

package com.cydenex.material.ui.home.bean;

import java.math.BigDecimal;

/**
 * Request body of a SKU price and stock update.
 */
public class ProductSkuBean {

    private BigDecimal price;
    private BigDecimal promotionPrice;
    private BigDecimal monthPrice;
    private int stock;

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public BigDecimal getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(BigDecimal monthPrice) {
        this.monthPrice = monthPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}

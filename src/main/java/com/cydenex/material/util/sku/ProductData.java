/*
 * A plain data holder for a product: product-level prices and stock, plus its SKUs, each with its
 * own prices and attributes.
 */
package com.cydenex.material.util.sku;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品：商品级价格、库存和全部SKU
 */
public class ProductData {
    /**
     * Prices are BigDecimal so amounts keep exact decimals; they stay null until set.
     */
    private BigDecimal price;
    private BigDecimal monthPrice;
    private BigDecimal promotionPrice;
    /**
     * Stock is 0 until setStockQuantity is called.
     */
    private int stockQuantity;
    /**
     * The list is stored and returned as given, without a copy, and is null until set.
     */
    private List<Sku> skus;

    // id and picture are not kept: nothing reads them
    public void setPid(long pid) {
    }

    public void setPictureUrl(String pictureUrl) {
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

    public List<Sku> getSkus() {
        return skus;
    }

    public void setSkus(List<Sku> skus) {
        this.skus = skus;
    }
}

package com.cydenex.material.ui.home.bean;

import java.math.BigDecimal;

/**
 * Request body of a SKU price and stock update.
 * fastjson fills it through the setters (BeanUtils.json2Bean); Gson sends its fields.
 */
public class ProductSkuBean {

    /**
     * BigDecimal keeps a typed value such as "0.1" exact and Gson writes it as a JSON number; an
     * unset price stays null and is left out.
     */
    private BigDecimal price;
    private BigDecimal promotionPrice;
    private BigDecimal monthPrice;
    private int stock;

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setMonthPrice(BigDecimal monthPrice) {
        this.monthPrice = monthPrice;
    }

    /**
     * Primitive, so it is always sent, as 0 when never set.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }
}

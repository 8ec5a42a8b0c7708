/*
 * A product list response holding the supplier's products as summary rows in data, in the order
 * received. Each row carries an id, which can be used to ask for the full ProductDetailBean.
 */
package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Product list response: one page of the supplier's products.
 */
public class ProductListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private String name;
        private String pic;
        /**
         * Price is a string here, unlike the doubles in ProductDetailBean, so comparing prices
         * across the two needs parsing.
         */
        private String price;
        private String unit;
        /**
         * Stock and sale are whole counts and default to 0 when nothing fills them.
         */
        private int stock;
        private int sale;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }

        public int getStock() {
            return stock;
        }

        public int getSale() {
            return sale;
        }
    }
}

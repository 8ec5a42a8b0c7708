package com.cydenex.material.ui.home.bean;

/**
 * Request filter for the order list: order status and paging switch (isPage 1 = paged).
 * fastjson fills it through the setters (BeanUtils.json2Bean); Gson sends its fields.
 */
public class OrderBean {

    /**
     * Both are primitives, so Gson always sends them, as 0 when never set, instead of leaving them
     * out.
     */
    private int status;
    private int isPage;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIsPage(int isPage) {
        this.isPage = isPage;
    }
}

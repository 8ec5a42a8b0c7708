package com.cydenex.material.ui.home.bean;

/**
 * Request filter for the order list: order status and paging switch (isPage 1 = paged).
 */
public class OrderBean {

    private int status;
    private int isPage;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsPage() {
        return isPage;
    }

    public void setIsPage(int isPage) {
        this.isPage = isPage;
    }
}

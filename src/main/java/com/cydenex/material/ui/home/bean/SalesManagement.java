package com.cydenex.material.ui.home.bean;

/**
 * Request filter for sales statistics; dates are yyyy-MM-dd and left out when null.
 */
public class SalesManagement {

    private String startDate;
    private String endDate;
    private int status;
    private int isPage;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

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

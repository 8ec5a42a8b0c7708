package com.cydenex.material.ui.home.bean;

/**
 * Request filter for sales statistics; dates are yyyy-MM-dd and left out when null.
 * fastjson fills it through the setters (BeanUtils.json2Bean); Gson sends its fields.
 */
public class SalesManagement {

    private String startDate;
    private String endDate;
    /**
     * Unlike the dates, status and isPage are primitives and are always sent, as 0 when unset.
     */
    private int status;
    private int isPage;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIsPage(int isPage) {
        this.isPage = isPage;
    }
}

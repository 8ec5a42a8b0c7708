/*
 * Carries only a publish status, an int that is 0 until set.
 */
package com.cydenex.material.ui.home.bean;

public class ProductUpdateBean {
    private int publishStatus;

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }
}

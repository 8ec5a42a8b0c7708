/*
 * Groups five int values (billStatus, status, isPage, memberId, projectId) with plain getters and
 * setters. All are primitives, so unset values read 0 rather than null, and nothing checks their
 * ranges.
 */
package com.cydenex.material.ui.home.bean;

public class SailStatic {
    private int billStatus;
    private int status;
    private int isPage;
    private int memberId;
    private int projectId;
    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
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
    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}

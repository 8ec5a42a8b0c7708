package com.cydenex.material.baseBean;

/**
 * EventBus event: code 1 = receipt confirmed, code 2 = switch the order tab to num.
 */
public class EventBean {

    /**
     * Says which event this is, and so how num is read.
     */
    private int code;
    private int num;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getNum() {
        return num;
    }
}

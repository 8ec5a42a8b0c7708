package com.cydenex.material.baseBean;

/**
 * Response whose data is a single value (auth code, a count) or nothing.
 */
public class NullBean extends BaseBean {

    /**
     * Kept as a String whatever the value, so a count arrives as text.
     */
    private String data;

    public String getData() {
        return data;
    }
}

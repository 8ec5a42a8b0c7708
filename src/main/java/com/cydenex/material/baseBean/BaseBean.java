package com.cydenex.material.baseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import cn.droidlover.xdroidmvp.net.IModel;

/**
 * Common part of every response: the server's code (200 = success) and its message.
 * Each response bean declares its own data.
 */
public class BaseBean implements IModel, Serializable {

    /**
     * code : 200
     * message : string
     */

    @SerializedName("code")
    private int status;
    private String message;

    /**
     * Filled from the JSON "code" field, despite the field name. 200 means success.
     */
    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

package com.cydenex.material.service;

/**
 * JPush alias bookkeeping: the sequence number passed with every alias set/delete call.
 */
public class TagAliasOperatorHelper {

    /**
     * Starts at 1. It is one static value shared by every caller.
     */
    public static int sequence = 1;

    /**
     * Alias to bind to this device (the supplier's mobile number).
     */
    public static class TagAliasBean {
        public String alias;
    }
}

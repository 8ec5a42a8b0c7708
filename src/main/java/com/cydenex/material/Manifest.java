package com.cydenex.material;

/**
 * Holds the custom permission string the app declares for receiving push messages.
 */
public final class Manifest {
  public static final class permission {
    /**
     * Allows an application to receive any JPush messages for your application.
     */
    public static final String JPUSH_MESSAGE = "com.cydenex.material.permission.JPUSH_MESSAGE";
  }
}

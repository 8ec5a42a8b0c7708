/*
 * Generic reply envelope pairing a typed data payload with a status code and message.
 */
package com.cydenex.material.net;

public class SimpleResponse<T> {
    public T data;
    public int code;
    public String message;
}

/*
 * Thin wrappers that register or unregister a subscriber with EventBus's process-wide default
 * instance.
 */
package com.cydenex.material.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}

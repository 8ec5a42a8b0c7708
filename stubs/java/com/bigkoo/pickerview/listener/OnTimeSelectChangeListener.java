// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Called each time the wheels of a time picker come to rest on another date.
 */
public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}

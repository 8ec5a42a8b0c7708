// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Answer of a time picker: the chosen date, or the cancel button.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);

    void onTimeCancel(View v);
}

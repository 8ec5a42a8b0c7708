/*
 * Collects the settings that CustomTimePickerView reads: build hands this builder to the view's
 * constructor, which takes the package-private fields straight from it. Every setter returns this
 * for chaining, and only the values a setter stores reach the dialog.
 */
package com.cydenex.material.widget;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * 日期选择器的参数。The picker is the platform DatePicker (year, month, day) in a Dialog, so the
 * wheel-look options are accepted and have no effect.
 */
public class CustomTimePickerBuilder {

    /**
     * Fixed at construction; the select listener receives both the submit and the cancel
     * callbacks.
     */
    final Context context;
    final OnTimeSelectListener timeSelectListener;
    OnTimeSelectChangeListener timeSelectChangeListener;
    View.OnClickListener cancelListener;
    /**
     * The view reads all three while it is built, so date, startDate and endDate must be set
     * before build.
     */
    Calendar date;
    Calendar startDate;
    Calendar endDate;
    /**
     * A color that is never set stays 0, which as ARGB is fully transparent.
     */
    int titleBgColor;
    int cancelColor;
    int submitColor;

    public CustomTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public CustomTimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        return this;
    }

    public CustomTimePickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public CustomTimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public CustomTimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    /**
     * 默认选中的日期
     */
    public CustomTimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /**
     * 可选的起止日期
     */
    public CustomTimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public CustomTimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * 年月日时分秒是否显示；the DatePicker always shows year, month and day, the only type used.
     */
    public CustomTimePickerBuilder setType(boolean[] type) {
        return this;
    }

    /**
     * The picker always shows in a Dialog.
     */
    public CustomTimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public CustomTimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public CustomTimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public CustomTimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public CustomTimePickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        return this;
    }

    /**
     * Colors and dates are read once while the view is built, but the listener fields are read
     * from this builder each time an event fires, so a listener set after build still takes
     * effect.
     */
    public CustomTimePickerView build() {
        return new CustomTimePickerView(this);
    }
}

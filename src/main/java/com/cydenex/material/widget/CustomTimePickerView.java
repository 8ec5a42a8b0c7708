/*
 * Builds a date dialog from a builder's settings: the constructor inflates the layout, colors the
 * top bar and buttons, limits and initializes the platform DatePicker, wires the buttons and wraps
 * it all in a Dialog. show records the view that triggered it and opens the dialog. Both submit
 * and date changes turn the picker's year, month and day into a Date through getSelectedDate.
 */
package com.cydenex.material.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cydenex.material.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择对话框：确定调用onTimeSelect(日期, show时传入的View)，取消调用onTimeCancel
 */
public class CustomTimePickerView {

    private final Dialog mDialog;
    private final ViewGroup contentContainer;
    private final DatePicker datePicker;
    private View clickView;

    CustomTimePickerView(final CustomTimePickerBuilder builder) {
        // Inflated without a parent, so layout_* attributes on the layout's root are not applied.
        View root = LayoutInflater.from(builder.context).inflate(R.layout.widget_time_picker, null);
        contentContainer = root.findViewById(R.id.widget_picker_container);
        root.findViewById(R.id.widget_picker_topbar).setBackgroundColor(builder.titleBgColor);
        TextView cancel = root.findViewById(R.id.widget_picker_cancel);
        TextView submit = root.findViewById(R.id.widget_picker_submit);
        cancel.setTextColor(builder.cancelColor);
        submit.setTextColor(builder.submitColor);

        datePicker = root.findViewById(R.id.widget_picker_date);
        datePicker.setMinDate(builder.startDate.getTimeInMillis());
        datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        Calendar date = builder.date;
        // Calendar.MONTH and DatePicker months both count from 0, so the values pass through
        // unchanged.
        datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        builder.timeSelectChangeListener.onTimeSelectChanged(getSelectedDate());
                    }
                });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The builder's cancel listener runs before onTimeCancel, then the dialog closes;
                // a tap outside the dialog also closes it but calls neither.
                builder.cancelListener.onClick(v);
                builder.timeSelectListener.onTimeCancel(v);
                mDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickView is whatever the last show call passed.
                builder.timeSelectListener.onTimeSelect(getSelectedDate(), clickView);
                mDialog.dismiss();
            }
        });

        mDialog = new Dialog(builder.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        // A transparent window background lets the layout's own background show at its edges; the
        // width fills the screen and the height follows the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field first, so the Date always falls at 00:00:00.000 of the picked
        // day in the default time zone, with no time of day left over from now.
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar.getTime();
    }

    /**
     * 显示选择器，v 会传回给onTimeSelect
     */
    public void show(View v) {
        clickView = v;
        mDialog.show();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * 选择器内容的容器（父布局是FrameLayout）
     */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}

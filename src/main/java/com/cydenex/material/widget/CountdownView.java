/*
 * Drives the countdown with one Runnable, the view itself, posted to its own message queue; start
 * and run share the remaining count and the saved text.
 */
package com.cydenex.material.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 验证码倒计时按钮：start()后不可点击并每秒显示剩余秒数，结束后恢复原文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    private int mTotalTime = 60;
    private int mCurrentTime;
    private CharSequence mRecordText;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 倒计时总秒数
     */
    public void setTotalTime(int totalTime) {
        mTotalTime = totalTime;
    }

    public void start() {
        // Dropping a pending tick first keeps a restart from running two chains of ticks at once.
        removeCallbacks(this);
        // Saved only when no count is running, so a restart mid-count keeps the original text
        // instead of a seconds label.
        if (mRecordText == null) {
            mRecordText = getText();
        }
        setEnabled(false);
        mCurrentTime = mTotalTime;
        post(this);
    }

    @Override
    public void run() {
        if (mCurrentTime == 0) {
            setText(mRecordText);
            mRecordText = null;
            setEnabled(true);
        } else {
            setText(mCurrentTime + "秒");
            // With a total of 60 the labels run from 60秒 down to 1秒, one per second, and the 61st
            // run, 60 seconds after start, restores the text.
            mCurrentTime--;
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}

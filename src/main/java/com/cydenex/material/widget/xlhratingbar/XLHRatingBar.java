/*
 * A plain LinearLayout with only the XML constructor, so layouts can inflate it; it adds no
 * behavior.
 */
package com.cydenex.material.widget.xlhratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 评分栏的位置（评价列表中总是隐藏，不显示星级）
 */
public class XLHRatingBar extends LinearLayout {

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

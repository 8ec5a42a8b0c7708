/*
 * Grid layout manager that passes its constructor arguments to GridLayoutManager and adds no
 * measuring of its own.
 */
package com.cydenex.material.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在ScrollView中的网格。RecyclerView 28 按内容自动测量高度，父类已能完整显示
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}

/*
 * GridView that measures itself at the full height of its content, so it can sit inside a
 * scrolling parent and show every row without scrolling on its own.
 */
package com.cydenex.material.ui.city.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollWithGridView extends GridView {
    //构造函数一
    public ScrollWithGridView(Context context) {
        super(context);
    }
    //构造函数二
    public ScrollWithGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //构造函数三
    public ScrollWithGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限，使网格在滚动容器中完整展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

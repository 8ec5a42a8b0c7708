/*
 * Turns an adapter into child views and keeps their selected state in step with the adapter's
 * checked positions: setAdapter links the two and adds one view per item, a tap stores only the
 * tapped position and refreshes through the adapter, and refreshChecked copies the set onto the
 * children.
 */
package com.cydenex.material.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 单选标签：点击的标签被选中（View.setSelected，标签布局可用state_selected选择器），其余取消
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.layout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTagAdapter.setSelectedList(position);
                    // The listener is read at tap time, so it must be set before any tag is
                    // tapped.
                    mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                }
            });
            addView(tagView);
        }
        refreshChecked();
    }

    void refreshChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            // Child index equals adapter position because setAdapter removes the old views first
            // and adds one per item in order.
            getChildAt(i).setSelected(mTagAdapter.mCheckedPosList.contains(i));
        }
    }
}

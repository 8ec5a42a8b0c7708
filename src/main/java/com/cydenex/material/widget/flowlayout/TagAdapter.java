/*
 * Holds the tag data and the checked positions; TagFlowLayout sets the layout field and reads the
 * set when it marks tags selected.
 */
package com.cydenex.material.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout的数据和标签View，并记录选中的位置
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    final Set<Integer> mCheckedPosList = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    int getCount() {
        return mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 设置选中的标签（在setAdapter之后调用）
     */
    public void setSelectedList(int... positions) {
        // Replaces the selection rather than adding to it; duplicate positions collapse in the
        // set, and calling with no arguments clears it.
        mCheckedPosList.clear();
        for (int position : positions) {
            mCheckedPosList.add(position);
        }
        layout.refreshChecked();
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}

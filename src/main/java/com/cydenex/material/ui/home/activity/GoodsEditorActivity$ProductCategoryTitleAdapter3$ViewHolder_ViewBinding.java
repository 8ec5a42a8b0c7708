/*
 * Fills the name and ll fields of a ProductCategoryTitleAdapter3 holder from its row view and
 * empties them in unbind, so the holder keeps no views once unbound. The lookups throw
 * IllegalStateException at once when the row layout lacks an id or has another view type there.
 */
package com.cydenex.material.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;

/**
 * Binds name and ll of one category row; the row's clicks are set in onBindViewHolder.
 */
public class GoodsEditorActivity$ProductCategoryTitleAdapter3$ViewHolder_ViewBinding<T extends GoodsEditorActivity.ProductCategoryTitleAdapter3.ViewHolder> implements Unbinder {
    protected T target;

    public GoodsEditorActivity$ProductCategoryTitleAdapter3$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind after target was set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.name = null;
        target.ll = null;

        this.target = null;
    }
}

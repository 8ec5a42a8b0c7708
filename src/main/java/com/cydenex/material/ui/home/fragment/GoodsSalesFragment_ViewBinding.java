/*
 * Fills GoodsSalesFragment's refresh layout, recycler view and ll fields with views looked up by
 * id in the fragment's view, and clears them on unbind. Every lookup is required, so a layout
 * lacking any of the three ids fails binding. unbind nulls all three fields and then the target,
 * so a second call throws.
 */
package com.cydenex.material.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydenex.material.R;

public class GoodsSalesFragment_ViewBinding<T extends GoodsSalesFragment> implements Unbinder {
    protected T target;

    public GoodsSalesFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefreshLayout = null;
        target.recycler_view = null;
        target.ll = null;

        this.target = null;
    }
}

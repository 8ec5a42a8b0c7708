/*
 * Binds the fragment's refresh layout, recycler view and linear layout by id when constructed, and
 * clears those fields on unbind. ButterKnife's findRequiredViewAsType throws if a view is missing
 * from the layout or has another type, so the layout must declare all three ids.
 */
package com.cydenex.material.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydenex.material.R;

public class StatementManagementFragment_ViewBinding<T extends StatementManagementFragment> implements Unbinder {
  protected T target;

  public StatementManagementFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.recycler_view = null;
    target.ll = null;

    this.target = null;
  }
}

/*
 * Binds SelectProjectActivity's title, list and empty view from source and routes taps on rl_left
 * to its OnClick. unbind nulls those fields, detaches the listener and throws if the bindings were
 * already cleared.
 */
package com.cydenex.material.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;

public class SelectProjectActivity_ViewBinding<T extends SelectProjectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the rl_left listener.
   */
  private View view2131296751;

  public SelectProjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    View view;
    // rl_left has no field on the activity, since it only needs a click handler, so it is found
    // without a cast.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title = null;
    target.recycler_view = null;
    target.ll = null;

    view2131296751.setOnClickListener(null);
    view2131296751 = null;

    this.target = null;
  }
}

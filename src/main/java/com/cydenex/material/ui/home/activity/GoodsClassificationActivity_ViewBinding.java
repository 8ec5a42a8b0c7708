/*
 * Binds GoodsClassificationActivity's title text and its two lists, recycler_view and recycler,
 * from source by id. It also routes debounced clicks on rl_left to target.OnClick. unbind nulls
 * those fields, detaches the listener and clears target; calling it a second time throws
 * IllegalStateException.
 */
package com.cydenex.material.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;

public class GoodsClassificationActivity_ViewBinding<T extends GoodsClassificationActivity> implements Unbinder {
  protected T target;

  /**
   * Remembered so unbind detaches the listener from the exact view it was set on.
   */
  private View rlLeftView;

  public GoodsClassificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    rlLeftView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.recycler_view = null;
    target.recycler = null;

    // Removing the listener drops the listener's reference to target, so the view no longer holds
    // on to the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;

    this.target = null;
  }
}

/*
 * Supplies ProductEvaluationActivity's tv_title, recycler_view and ll from its layout and routes
 * rl_left clicks to OnClick through a debouncing listener. unbind nulls those three fields,
 * removes the listener and may be called only once. A missing id or a wrong view type throws
 * IllegalStateException during binding.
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

public class ProductEvaluationActivity_ViewBinding<T extends ProductEvaluationActivity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind; the activity has no field for rl_left.
   */
  private View rlLeftView;

  public ProductEvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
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
    target.ll = null;

    // Without this, the view's listener would still reference the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;

    this.target = null;
  }
}

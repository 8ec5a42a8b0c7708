/*
 * Connects ChooseOrderActivity's annotated fields to the views in a given root, and sends clicks
 * on the back and ok views to its OnClick method. The constructor does all the lookups and
 * attaches the listeners. unbind clears the fields and listeners, and it may run only once.
 */
package com.cydenex.material.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydenex.material.R;

public class ChooseOrderActivity_ViewBinding<T extends ChooseOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so that unbind can detach its listener.
   */
  private View view2131296751;

  /**
   * Holds the ok view so that unbind can detach its listener.
   */
  private View view2131296615;

  public ChooseOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.orderAmount, "field 'orderAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    view2131296751 = view;
    // A debouncing listener, so a fast double tap on back is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'OnClick'");
    view2131296615 = view;
    // Same for ok, which keeps a double tap from sending the bill request twice.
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
    // A second unbind fails here instead of calling methods on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title = null;
    target.recyclerview = null;
    target.mRefreshLayout = null;
    target.name = null;
    target.content = null;
    target.userName = null;
    target.itemName = null;
    target.orderAmount = null;

    // Detaching the listeners drops their references to the target activity.
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;

    this.target = null;
  }
}

/*
 * Wires GoodsSalesActivity to its layout. Three views go straight into fields, tv_right becomes
 * both a field and a click target, and rl_left is only a click target; both listeners call
 * OnClick. unbind clears the four fields, detaches the two listeners and then refuses a second
 * call.
 */
package com.cydenex.material.ui.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;
import com.cydenex.material.widget.tablayout.SlidingTabLayout;

public class GoodsSalesActivity_ViewBinding<T extends GoodsSalesActivity> implements Unbinder {
  protected T target;

  private View rlLeftView;

  private View tvRightView;

  public GoodsSalesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Looked up once as a plain View so the same instance can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
    // castView throws IllegalStateException if the view under tv_right is not a TextView.
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    target.tabLayout = null;
    target.viewPager = null;
    target.tv_right = null;

    // Removing the listeners ends their hold on the activity captured as target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;

    this.target = null;
  }
}

/*
 * Copies the order screen's title, tab strip and pager from a root view into the activity's
 * fields, and sends clicks on the back row to the activity's OnClick. unbind then clears those
 * fields and the click listener, and it can run only once per binding.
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

public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept as a field so unbind can detach the click listener it holds.
   */
  private View view2131296751;

  public OrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view2131296751 = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    // The debouncing listener keeps rapid repeated taps from each reaching OnClick.
    view2131296751.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tabLayout = null;
    target.viewPager = null;

    view2131296751.setOnClickListener(null);
    view2131296751 = null;

    this.target = null;
  }
}

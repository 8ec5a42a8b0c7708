/*
 * Connects a SalesManagementActivity to its inflated layout. The constructor finds each view in
 * source by id, casts it to the field's declared type and stores it on the target. It also
 * attaches a click listener to the six tappable views, and each listener forwards to the target's
 * OnClick. The six private View fields keep those tappable views so unbind can detach their
 * listeners later. The constructor runs once after the layout exists, and unbind may run at most
 * once afterwards; a second unbind throws because target is already null.
 */
package com.cydenex.material.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydenex.material.R;

public class SalesManagementActivity_ViewBinding<T extends SalesManagementActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Holds the tv_right view so unbind can remove its listener; the five View fields below do the
   * same for startTime, endTime, ok, ok2 and rl_left, in that order.
   */
  private View view2131296929;

  private View view2131296835;

  private View view2131296457;

  private View view2131296615;

  private View view2131296616;

  private View view2131296751;

  public SalesManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view has another type, so every id used below must exist in the layout.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // The description string only appears in the error message if the lookup fails; this view is
    // both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131296929 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls OnClick once; every listener here passes the tapped view so OnClick
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", LinearLayout.class);
    target.startTime_tv = Utils.findRequiredViewAsType(source, R.id.startTime_tv, "field 'startTime_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'OnClick'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", LinearLayout.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.startTime_time = Utils.findRequiredViewAsType(source, R.id.startTime_time, "field 'startTime_time'", TextView.class);
    target.startTime_img = Utils.findRequiredViewAsType(source, R.id.startTime_img, "field 'startTime_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'OnClick'");
    target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", LinearLayout.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.endTime_tv = Utils.findRequiredViewAsType(source, R.id.endTime_tv, "field 'endTime_tv'", TextView.class);
    target.endTime_time = Utils.findRequiredViewAsType(source, R.id.endTime_time, "field 'endTime_time'", TextView.class);
    target.endTime_img = Utils.findRequiredViewAsType(source, R.id.endTime_img, "field 'endTime_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'OnClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", LinearLayout.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok2, "field 'ok2' and method 'OnClick'");
    target.ok2 = Utils.castView(view, R.id.ok2, "field 'ok2'", LinearLayout.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.orderAmount, "field 'orderAmount'", TextView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.orderCount, "field 'orderCount'", TextView.class);
    // rl_left has no field on the activity, only a click handler, so it is looked up without a
    // cast and kept only in view2131296751.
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
    // Guards against a second unbind, which would otherwise touch a target that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After these assignments the activity no longer holds the view hierarchy, and any later use
    // of these fields sees null.
    target.tv_title = null;
    target.tv_right = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.rl_header = null;
    target.startTime_tv = null;
    target.startTime = null;
    target.startTime_time = null;
    target.startTime_img = null;
    target.endTime = null;
    target.endTime_tv = null;
    target.endTime_time = null;
    target.endTime_img = null;
    target.ok = null;
    target.ok2 = null;
    target.orderAmount = null;
    target.orderCount = null;

    // Removing each listener also drops the anonymous listener that captured target from the view.
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;

    this.target = null;
  }
}

/*
 * Connects BjDetailsActivity's annotated fields and its OnClick method to the screen's views. The
 * constructor finds each required view by id in source and casts it into the activity's field. For
 * bj, rl_left and callPhone it also attaches a DebouncingOnClickListener that forwards to OnClick,
 * and keeps those views so unbind can remove the listeners. unbind nulls the fields, detaches the
 * listeners and clears target, and it may run only once.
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
import com.cydenex.material.widget.CircleImageView;

public class BjDetailsActivity_ViewBinding<T extends BjDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The three click views are kept only so unbind can detach their listeners.
   */
  private View view2186;

  private View view2153;

  private View view2148;

  public BjDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productCategoryName = Utils.findRequiredViewAsType(source, R.id.productCategoryName, "field 'productCategoryName'", TextView.class);
    target.projectInfo = Utils.findRequiredViewAsType(source, R.id.projectInfo, "field 'projectInfo'", TextView.class);
    target.projectAddress = Utils.findRequiredViewAsType(source, R.id.projectAddress, "field 'projectAddress'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.needAmount = Utils.findRequiredViewAsType(source, R.id.needAmount, "field 'needAmount'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CircleImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // bj is both a field and a click source, so it is found once, cast into the field, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.bj, "field 'bj' and method 'OnClick'");
    target.bj = Utils.castView(view, R.id.bj, "field 'bj'", LinearLayout.class);
    view2186 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bj_no = Utils.findRequiredViewAsType(source, R.id.bj_no, "field 'bj_no'", LinearLayout.class);
    // rl_left and callPhone have no fields; they are looked up only to receive listeners.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    view2153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callPhone, "method 'OnClick'");
    view2148 = view;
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
    target.name = null;
    target.time = null;
    target.productName = null;
    target.productCategoryName = null;
    target.projectInfo = null;
    target.projectAddress = null;
    target.date = null;
    target.needAmount = null;
    target.note = null;
    target.contact = null;
    target.phone = null;
    target.pic = null;
    target.recyclerView = null;
    target.ll = null;
    target.bj = null;
    target.bj_no = null;

    // Removing the listeners stops these views from holding listeners that refer to the activity.
    view2186.setOnClickListener(null);
    view2186 = null;
    view2153.setOnClickListener(null);
    view2153 = null;
    view2148.setOnClickListener(null);
    view2148 = null;

    this.target = null;
  }
}

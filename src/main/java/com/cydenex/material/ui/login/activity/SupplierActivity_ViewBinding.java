/*
 * Binds a SupplierActivity's form: text inputs, two RecyclerViews, a tag flow layout, containers,
 * an image, and five clickable views. It assigns each view to a same-named field on the activity
 * and routes clicks on to_obtain, ok, exit, positioning and rl_left to the activity's single
 * OnClick(View) through debounced listeners. The constructor has to finish before the activity
 * uses any of these fields. unbind() reverses both steps and can succeed only once per binding.
 */
package com.cydenex.material.ui.login.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;
import com.cydenex.material.util.XEditTextUtil;
import com.cydenex.material.widget.CountdownView;
import com.cydenex.material.widget.flowlayout.TagFlowLayout;

public class SupplierActivity_ViewBinding<T extends SupplierActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). It is null only once the binding is spent.
   */
  protected T target;

  /**
   * These five fields hold only the views that received click listeners, so unbind() can remove
   * exactly those listeners. Views bound only as fields are never kept here.
   */
  private View view2131296884;

  private View view2131296615;

  private View view2131296465;

  private View view2131296663;

  private View view2131296751;

  /**
   * Lookups run in a fixed order, and the first id that is missing or holds the wrong type throws
   * from the Butterknife helper. Fields assigned before that point stay set on the target.
   */
  public SupplierActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TagFlowLayout.class);
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplierName, "field 'supplierName'", XEditTextUtil.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", XEditTextUtil.class);
    target.supplierPhone = Utils.findRequiredViewAsType(source, R.id.supplierPhone, "field 'supplierPhone'", XEditTextUtil.class);
    target.supplierCode = Utils.findRequiredViewAsType(source, R.id.supplierCode, "field 'supplierCode'", XEditTextUtil.class);
    // For a view that is both a field and a click source, the plain View is kept for unbinding,
    // and the cast copy goes to the field. to_obtain must be a CountdownView or the cast throws.
    view = Utils.findRequiredView(source, R.id.to_obtain, "field 'to_obtain' and method 'OnClick'");
    target.to_obtain = Utils.castView(view, R.id.to_obtain, "field 'to_obtain'", CountdownView.class);
    view2131296884 = view;
    // Every listener here forwards to the same target.OnClick. The activity must distinguish
    // sources by the View argument, and the debouncing drops repeat taps that come too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.supplierContact = Utils.findRequiredViewAsType(source, R.id.supplierContact, "field 'supplierContact'", XEditTextUtil.class);
    target.supplierOfficeAddress = Utils.findRequiredViewAsType(source, R.id.supplierOfficeAddress, "field 'supplierOfficeAddress'", XEditTextUtil.class);
    target.supplierDetailedAddress = Utils.findRequiredViewAsType(source, R.id.supplierDetailedAddress, "field 'supplierDetailedAddress'", XEditTextUtil.class);
    target.supplierEmail = Utils.findRequiredViewAsType(source, R.id.supplierEmail, "field 'supplierEmail'", XEditTextUtil.class);
    target.supplierWeb = Utils.findRequiredViewAsType(source, R.id.supplierWeb, "field 'supplierWeb'", XEditTextUtil.class);
    target.supplierBusiness = Utils.findRequiredViewAsType(source, R.id.supplierBusiness, "field 'supplierBusiness'", XEditTextUtil.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", XEditTextUtil.class);
    target.password_ok = Utils.findRequiredViewAsType(source, R.id.password_ok, "field 'password_ok'", XEditTextUtil.class);
    // recycler and recycler2 are only looked up here. Adapters and layout managers are left for
    // the activity to attach.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    // ok must be a LinearLayout. Its whole row acts as the click target.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'OnClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", LinearLayout.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.supplier_type = Utils.findRequiredViewAsType(source, R.id.supplier_type, "field 'supplier_type'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // exit follows the same field-plus-listener pattern as ok and must also be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'OnClick'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", LinearLayout.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // positioning is a TextView that is also clickable. Its listener is kept in the same way as
    // the others.
    view = Utils.findRequiredView(source, R.id.positioning, "field 'positioning' and method 'OnClick'");
    target.positioning = Utils.castView(view, R.id.positioning, "field 'positioning'", TextView.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    // rl_left has no field on the target, so the reference kept here is the only way unbind() can
    // reach it.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled, so the activity no longer holds views after
    // unbinding. A field added to the constructor needs a matching line here.
    target.tv_title = null;
    target.tabLayout = null;
    target.supplierName = null;
    target.nickname = null;
    target.supplierPhone = null;
    target.supplierCode = null;
    target.to_obtain = null;
    target.supplierContact = null;
    target.supplierOfficeAddress = null;
    target.supplierDetailedAddress = null;
    target.supplierEmail = null;
    target.supplierWeb = null;
    target.supplierBusiness = null;
    target.password = null;
    target.password_ok = null;
    target.recycler = null;
    target.recycler2 = null;
    target.ok = null;
    target.supplier_type = null;
    target.ll2 = null;
    target.fl = null;
    target.ll = null;
    target.exit = null;
    target.title = null;
    target.content = null;
    target.positioning = null;
    target.pic = null;

    // Removing each listener drops the views' hold on the captured target. The removals mirror the
    // five listeners attached in the constructor.
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;

    // Cleared last, after every view reference has been released.
    this.target = null;
  }
}

/*
 * Finds a RegisteredActivity's views in the given root view, stores them in the activity's fields,
 * and sends clicks on five views to the activity's single OnClick(View) method through debounced
 * listeners. The constructor must run before the activity reads those fields. unbind() then nulls
 * the fields and detaches every listener the constructor attached. Because unbind() also clears
 * target, a binding can be unbound once, and a second call throws.
 */
package com.cydenex.material.ui.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;
import com.cydenex.material.util.XEditTextUtil;
import com.cydenex.material.widget.CountdownView;

public class RegisteredActivity_ViewBinding<T extends RegisteredActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field keeps one view that got a click listener, so unbind() can detach it
   * later; views bound only as fields are not kept here.
   */
  private View view2131296884;

  private View view2131296615;

  private View view2131296751;

  private View view2131296947;

  private View view2131296672;

  /**
   * Each lookup uses Butterknife's required-view helpers, which throw if the id is missing from
   * source or the view has the wrong type, so a layout change shows up when the binding is built
   * rather than as a later null.
   */
  public RegisteredActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mobile_phone = Utils.findRequiredViewAsType(source, R.id.mobile_phone, "field 'mobile_phone'", XEditTextUtil.class);
    target.Verification_code = Utils.findRequiredViewAsType(source, R.id.Verification_code, "field 'Verification_code'", XEditTextUtil.class);
    // to_obtain is both a field and a click source, so it is found first as a plain View that can
    // be kept for unbinding, then cast to CountdownView for the field.
    view = Utils.findRequiredView(source, R.id.to_obtain, "field 'to_obtain' and method 'OnClick'");
    target.to_obtain = Utils.castView(view, R.id.to_obtain, "field 'to_obtain'", CountdownView.class);
    view2131296884 = view;
    // The debouncing listener drops rapid repeat clicks, and all five listeners call the same
    // OnClick, which has to tell the sources apart from the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'OnClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", LinearLayout.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.checkboxs = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkboxs'", CheckBox.class);
    // rl_left, user_agreement and privacy_agreement only take clicks and have no field on the
    // target, so the reference held here is the only one.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'OnClick'");
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_agreement, "method 'OnClick'");
    view2131296672 = view;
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
    // target is null only after an earlier unbind(), so a repeated call fails here before it can
    // touch the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.mobile_phone = null;
    target.Verification_code = null;
    target.to_obtain = null;
    target.ok = null;
    target.checkboxs = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable after unbinding.
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;

    // Clearing target last marks this binding as used, which makes the null check above reject any
    // later call.
    this.target = null;
  }
}

/*
 * Binds five fields of AccountInformationActivity and routes clicks on eight views to its single
 * OnClick method. Each clickable view is kept in its own field, so unbind can remove its listener
 * later. pic_ll is both a field and a click target, so it is found once, cast for the field, and
 * then given a listener. The listeners are debounced: a second tap that lands before the reset
 * posted to the main thread is ignored, so one tap cannot open two screens. unbind clears the
 * fields, detaches all eight listeners and drops the target, and a second unbind throws.
 */
package com.cydenex.material.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;
import com.cydenex.material.widget.CircleImageView;

public class AccountInformationActivity_ViewBinding<T extends AccountInformationActivity> implements Unbinder {
  /**
   * Null once unbind has run; the guard in unbind relies on this.
   */
  protected T target;

  /**
   * Each of these fields holds one clicked view until unbind detaches its listener.
   */
  private View view2131296649;

  private View view2131296751;

  private View view2131296798;

  private View view2131296799;

  private View view2131296401;

  private View view2131296465;

  private View view2131296947;

  private View view2131296672;

  public AccountInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One local is reused for every clickable view; each one is copied into its own field before
    // the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.pic_ll, "field 'pic_ll' and method 'OnClick'");
    // castView checks the type of the view already found, so pic_ll is looked up only once for
    // both its field and its click binding.
    target.pic_ll = Utils.castView(view, R.id.pic_ll, "field 'pic_ll'", LinearLayout.class);
    view2131296649 = view;
    // A debounced click is forwarded unchanged, so OnClick tells the views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    // rl_left has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopIntroduction, "method 'OnClick'");
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopName, "method 'OnClick'");
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassword, "method 'OnClick'");
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'OnClick'");
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'OnClick'");
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_agreement, "method 'OnClick'");
    view2131296672 = view;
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
    // Calling unbind twice throws instead of failing on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.pic_ll = null;
    target.pic = null;
    target.name = null;
    target.introduction = null;

    // Removing each listener lets the views stop referring back to the activity through the
    // anonymous listeners.
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;

    this.target = null;
  }
}

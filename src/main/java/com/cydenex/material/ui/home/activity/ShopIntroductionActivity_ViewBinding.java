/*
 * Binds ShopIntroductionActivity's title, description box, character counter, image grid and image
 * counter from source. Taps on rl_left and ok are routed to its single OnClick, which branches on
 * the view id. The two private View fields keep those tappable views so unbind can detach their
 * listeners. unbind also nulls the five fields and throws on a second call.
 */
package com.cydenex.material.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;
import com.cydenex.material.util.XEditTextUtil;

public class ShopIntroductionActivity_ViewBinding<T extends ShopIntroductionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the rl_left listener; the next field does the same for ok.
   */
  private View view2131296751;

  private View view2131296615;

  public ShopIntroductionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", XEditTextUtil.class);
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.contentNum, "field 'contentNum'", TextView.class);
    // The field recyclerView is bound to the lower-case id recyclerview.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.imgNum = Utils.findRequiredViewAsType(source, R.id.imgNum, "field 'imgNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ok has no field on the activity, only a click handler; a debounced tap calls OnClick once.
    view = Utils.findRequiredView(source, R.id.ok, "method 'OnClick'");
    view2131296615 = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title = null;
    target.content = null;
    target.contentNum = null;
    target.recyclerView = null;
    target.imgNum = null;

    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;

    this.target = null;
  }
}

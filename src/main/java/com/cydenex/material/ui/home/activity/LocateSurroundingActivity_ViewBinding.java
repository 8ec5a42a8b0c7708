/*
 * Connects a LocateSurroundingActivity to its layout and disconnects it again. The constructor
 * looks up each required view by id in the source view, stores it in the activity's
 * package-visible fields, and routes taps on head_address and rl_left to the activity's OnClick
 * through debouncing listeners. unbind nulls those fields, detaches both listeners and fails if
 * called a second time.
 */
package com.cydenex.material.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;
import com.cydenex.material.util.XEditTextUtil;

public class LocateSurroundingActivity_ViewBinding<T extends LocateSurroundingActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the head_address view so that unbind can detach its click listener.
   */
  private View view2131296496;

  /**
   * Keeps the rl_left view for the same reason; the activity has no field for it.
   */
  private View view2131296751;

  @UiThread
  public LocateSurroundingActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, so a layout
    // change shows up at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_search = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerView_search'", RecyclerView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", XEditTextUtil.class);
    view = Utils.findRequiredView(source, R.id.head_address, "field 'head_address' and method 'OnClick'");
    target.head_address = Utils.castView(view, R.id.head_address, "field 'head_address'", LinearLayout.class);
    view2131296496 = view;
    // Debouncing drops a second tap that follows too soon, so OnClick cannot open CityActivity
    // twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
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
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.search_ll = null;
    target.search_tv = null;
    target.recyclerView = null;
    target.recyclerView_search = null;
    target.edit = null;
    target.head_address = null;
    target.address = null;
    target.ll = null;

    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;

    // Clearing target marks this binding as unbound for the guard above.
    this.target = null;
  }
}

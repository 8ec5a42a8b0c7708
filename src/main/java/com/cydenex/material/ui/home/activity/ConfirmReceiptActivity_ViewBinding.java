/*
 * Connects ConfirmReceiptActivity to its layout in the ButterKnife style. The constructor looks up
 * each required view in source, assigns the target's eight view fields, and gives the rl_left, ok
 * and positioning views debounced click listeners that all call target.OnClick. unbind undoes this
 * once, clearing the fields and the listeners.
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

/**
 * Keeps the target and the three clickable views so unbind can detach exactly the listeners it
 * set.
 */
public class ConfirmReceiptActivity_ViewBinding<T extends ConfirmReceiptActivity> implements Unbinder {
  protected T target;

  private View viewRlLeft;

  private View viewOk;

  private View viewPositioning;

  public ConfirmReceiptActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiverName, "field 'receiverName'", XEditTextUtil.class);
    target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiverPhone, "field 'receiverPhone'", XEditTextUtil.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detailAddress, "field 'detailAddress'", XEditTextUtil.class);
    target.productQuantity = Utils.findRequiredViewAsType(source, R.id.productQuantity, "field 'productQuantity'", XEditTextUtil.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    viewRlLeft = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on ok submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'OnClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.positioning, "method 'OnClick'");
    viewPositioning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.receiverName = null;
    target.receiverPhone = null;
    target.detailAddress = null;
    target.productQuantity = null;
    target.recycler = null;
    target.recycler2 = null;
    target.recycler3 = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewPositioning.setOnClickListener(null);
    viewPositioning = null;

    this.target = null;
  }
}

/*
 * Looks up the six views of one order item row by id under the row's root view and stores them in
 * the row holder's fields. A missing view, or one of the wrong type, makes the lookup fail with a
 * message naming the field. unbind nulls those fields and then the target, so a second call
 * throws.
 */
package com.cydenex.material.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;

public class OrderDetailsActivity$AllItemAdapter$ViewHolder_ViewBinding<T extends OrderDetailsActivity.AllItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OrderDetailsActivity$AllItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.productPic = Utils.findRequiredViewAsType(source, R.id.productPic, "field 'productPic'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productAttrStr = Utils.findRequiredViewAsType(source, R.id.productAttrStr, "field 'productAttrStr'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.productQuantity = Utils.findRequiredViewAsType(source, R.id.productQuantity, "field 'productQuantity'", TextView.class);
    // items is the row's container layout. It is bound like the others but is not filled by the
    // adapter's bind step.
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productPic = null;
    target.productName = null;
    target.productAttrStr = null;
    target.productPrice = null;
    target.productQuantity = null;
    target.items = null;

    // Clearing target last is what lets the check at the start of unbind detect a repeat call.
    this.target = null;
  }
}

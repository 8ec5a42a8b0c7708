/*
 * Finds the six views of an order line-item row by resource id and stores them in the view
 * holder's fields, and clears them again on unbind. Each lookup is required, so a missing id stops
 * construction.
 */
package com.cydenex.material.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;

public class SalesManagementItemAdapter$ViewHolder_ViewBinding<T extends SalesManagementItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SalesManagementItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.productPic = Utils.findRequiredViewAsType(source, R.id.productPic, "field 'productPic'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productAttrStr = Utils.findRequiredViewAsType(source, R.id.productAttrStr, "field 'productAttrStr'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.productQuantity = Utils.findRequiredViewAsType(source, R.id.productQuantity, "field 'productQuantity'", TextView.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one drops the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productPic = null;
    target.productName = null;
    target.productAttrStr = null;
    target.productPrice = null;
    target.productQuantity = null;
    target.items = null;

    // Once cleared, this binding cannot be used again.
    this.target = null;
  }
}

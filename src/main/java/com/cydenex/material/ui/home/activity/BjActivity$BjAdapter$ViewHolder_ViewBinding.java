/*
 * Fills the six @BindView fields of a BjAdapter row holder from its item view and nulls them again
 * in unbind. There are no click bindings here, because the row click is set in onBindViewHolder.
 */
package com.cydenex.material.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;

public class BjActivity$BjAdapter$ViewHolder_ViewBinding<T extends BjActivity.BjAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BjActivity$BjAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If the row layout lacks an id, its lookup throws with the field named in the message, so
    // bj_item must contain all six views.
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.needAmount = Utils.findRequiredViewAsType(source, R.id.needAmount, "field 'needAmount'", TextView.class);
    target.projectAddress = Utils.findRequiredViewAsType(source, R.id.projectAddress, "field 'projectAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.items = null;
    target.productName = null;
    target.name = null;
    target.time = null;
    target.needAmount = null;
    target.projectAddress = null;

    this.target = null;
  }
}

/*
 * Connects one quote row's views to the fields of BjDetailsAdapter's ViewHolder. The constructor
 * looks up each view by id in the row view and stores it in the holder with its expected type.
 * unbind later clears those fields and the target, so the holder no longer refers to the views.
 */
package com.cydenex.material.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;
import com.cydenex.material.widget.CircleImageView;

public class BjDetailsActivity$BjDetailsAdapter$ViewHolder_ViewBinding<T extends BjDetailsActivity.BjDetailsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws, naming the field, when the id is absent from source or its view
   * has another type.
   */
  public BjDetailsActivity$BjDetailsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CircleImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.monthPrice = Utils.findRequiredViewAsType(source, R.id.monthPrice, "field 'monthPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.prepay = Utils.findRequiredViewAsType(source, R.id.prepay, "field 'prepay'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second unbind fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.pic = null;
    target.time = null;
    target.monthPrice = null;
    target.price = null;
    target.prepay = null;
    target.note = null;
    target.items = null;

    this.target = null;
  }
}

/*
 * Looks up the six row views of a product item by id and stores them in the matching fields of a
 * GoodsSalesAdapter.ViewHolder, then clears them again on unbind. Each lookup goes through Butter
 * Knife's Utils.findRequiredViewAsType. That call throws an exception naming the field when the id
 * is absent from the layout or the view has another type.
 */
package com.cydenex.material.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;

public class GoodsSalesAdapter$ViewHolder_ViewBinding<T extends GoodsSalesAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GoodsSalesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
    target.shelves = Utils.findRequiredViewAsType(source, R.id.shelves, "field 'shelves'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: afterwards target is null, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every field to null drops the holder's references to the row views.
    target.items = null;
    target.pic = null;
    target.name = null;
    target.price = null;
    target.stock = null;
    target.shelves = null;

    this.target = null;
  }
}

/*
 * Binds a LocateSurroundingAdapter.ViewHolder's row container and its name and address text views
 * by id, and sets them back to null on unbind. Each lookup throws when the layout lacks the id or
 * the view has another type, and unbind throws if it is called a second time.
 */
package com.cydenex.material.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;

public class LocateSurroundingAdapter$ViewHolder_ViewBinding<T extends LocateSurroundingAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LocateSurroundingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the holder's references to the views.
    target.items = null;
    target.name = null;
    target.address = null;

    this.target = null;
  }
}

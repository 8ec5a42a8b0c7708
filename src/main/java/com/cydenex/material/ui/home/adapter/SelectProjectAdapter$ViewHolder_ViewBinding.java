/*
 * Finds the name, click area and order-count views of a project row by resource id and stores them
 * in the view holder, then clears them on unbind. Each lookup is required, and a second unbind
 * throws.
 */
package com.cydenex.material.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;

public class SelectProjectAdapter$ViewHolder_ViewBinding<T extends SelectProjectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SelectProjectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.orderCount, "field 'orderCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.items = null;
    target.orderCount = null;

    // Dropping the holder reference marks the binding as cleared.
    this.target = null;
  }
}

/*
 * Binds a GridImageAdapter.ViewHolder's picture view and its delete icon by id, and clears both on
 * unbind. Each lookup throws if the layout lacks the id or the view is not an ImageView.
 */
package com.cydenex.material.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;

public class GridImageAdapter$ViewHolder_ViewBinding<T extends GridImageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GridImageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.fiv = Utils.findRequiredViewAsType(source, R.id.fiv, "field 'fiv'", ImageView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fiv = null;
    target.iv_del = null;

    this.target = null;
  }
}

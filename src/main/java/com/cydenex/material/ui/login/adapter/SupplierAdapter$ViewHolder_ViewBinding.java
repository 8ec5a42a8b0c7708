/*
 * Fills a SupplierAdapter.ViewHolder's fiv and iv_del fields from its item view and clears them on
 * unbind(). No listeners are attached, so unbinding only nulls fields and the target.
 */
package com.cydenex.material.ui.login.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;

public class SupplierAdapter$ViewHolder_ViewBinding<T extends SupplierAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Both lookups throw if the item layout lacks the id or holds a non-ImageView there.
   */
  public SupplierAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.fiv = Utils.findRequiredViewAsType(source, R.id.fiv, "field 'fiv'", ImageView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind(), so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fiv = null;
    target.iv_del = null;

    this.target = null;
  }
}

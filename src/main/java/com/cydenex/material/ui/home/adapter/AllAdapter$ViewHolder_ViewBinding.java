/*
 * Looks up each view of an order card by its resource id inside the given root view and stores it
 * in the matching field of an AllAdapter.ViewHolder, then clears those fields again on unbind. The
 * constructor does every lookup at once, so a layout missing any of these ids fails while the
 * holder is being built rather than when a field is first used. unbind may be called only once per
 * instance.
 */
package com.cydenex.material.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;

public class AllAdapter$ViewHolder_ViewBinding<T extends AllAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  public AllAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source and
    // puts the quoted field name in that message; the class argument casts the found view to the
    // field's type.
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiverName, "field 'receiverName'", TextView.class);
    target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiverPhone, "field 'receiverPhone'", TextView.class);
    target.receiverDetailAddress = Utils.findRequiredViewAsType(source, R.id.receiverDetailAddress, "field 'receiverDetailAddress'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LinearLayout.class);
    target.modifyPrice = Utils.findRequiredViewAsType(source, R.id.modifyPrice, "field 'modifyPrice'", LinearLayout.class);
    target.deliveryNote = Utils.findRequiredViewAsType(source, R.id.deliveryNote, "field 'deliveryNote'", LinearLayout.class);
    target.delivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'delivery'", LinearLayout.class);
    target.confirmGoods = Utils.findRequiredViewAsType(source, R.id.confirmGoods, "field 'confirmGoods'", LinearLayout.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", LinearLayout.class);
    target.modifyNumber = Utils.findRequiredViewAsType(source, R.id.modifyNumber, "field 'modifyNumber'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference means the holder no longer keeps the card's views reachable
    // after unbinding.
    target.createTime = null;
    target.state = null;
    target.receiverName = null;
    target.receiverPhone = null;
    target.receiverDetailAddress = null;
    target.projectName = null;
    target.items = null;
    target.recyclerview = null;
    target.share = null;
    target.modifyPrice = null;
    target.deliveryNote = null;
    target.delivery = null;
    target.confirmGoods = null;
    target.signature = null;
    target.modifyNumber = null;
    target.button = null;

    this.target = null;
  }
}

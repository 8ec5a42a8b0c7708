/*
 * Finds the twelve views of a sales-order row by resource id and stores them in the view holder's
 * fields, and clears them all on unbind. Binding must happen before unbind, and a second unbind
 * throws.
 */
package com.cydenex.material.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;

public class SalesManagementAdapter$ViewHolder_ViewBinding<T extends SalesManagementAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SalesManagementAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain each id with a view of the declared
    // type; a mismatch stops construction with a message naming the field.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiverName, "field 'receiverName'", TextView.class);
    target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiverPhone, "field 'receiverPhone'", TextView.class);
    target.receiverDetailAddress = Utils.findRequiredViewAsType(source, R.id.receiverDetailAddress, "field 'receiverDetailAddress'", TextView.class);
    // choose_bn is the clickable wrapper and choose the image inside it; the adapter sets
    // visibility on the first and the checkbox picture on the second.
    target.choose_bn = Utils.findRequiredViewAsType(source, R.id.choose_bn, "field 'choose_bn'", LinearLayout.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", ImageView.class);
    target.deliveryNote = Utils.findRequiredViewAsType(source, R.id.deliveryNote, "field 'deliveryNote'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check guards against clearing twice, since the first unbind removes the holder
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.projectName = null;
    target.items = null;
    target.recyclerview = null;
    target.state = null;
    target.createTime = null;
    target.receiverName = null;
    target.receiverPhone = null;
    target.receiverDetailAddress = null;
    target.choose_bn = null;
    target.choose = null;
    target.deliveryNote = null;
    target.share = null;

    // Dropping the holder reference lets a later unbind detect that the fields are already
    // cleared.
    this.target = null;
  }
}

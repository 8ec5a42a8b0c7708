/*
 * Connects a ChooseOrderAdapter.ViewHolder to the twelve views of its order row, including the
 * choose, share and delivery-note containers and the nested list. The constructor looks up each
 * view by id and stores it on the holder. unbind nulls the same fields and drops the holder, and
 * it may run only once.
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

public class ChooseOrderAdapter$ViewHolder_ViewBinding<T extends ChooseOrderAdapter.ViewHolder>
        implements Unbinder {
    /**
     * The holder being bound; it becomes null after unbind, which the guard checks.
     */
    protected T target;

    public ChooseOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the row lacks the id or the view
        // has a different type, so the layout and the holder must stay in step.
        target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
        target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.choose_bn = Utils.findRequiredViewAsType(source, R.id.choose_bn, "field 'choose_bn'", LinearLayout.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LinearLayout.class);
        target.deliveryNote = Utils.findRequiredViewAsType(source, R.id.deliveryNote, "field 'deliveryNote'", LinearLayout.class);
        target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", ImageView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
        target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiverName, "field 'receiverName'", TextView.class);
        target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiverPhone, "field 'receiverPhone'", TextView.class);
        target.receiverDetailAddress = Utils.findRequiredViewAsType(source, R.id.receiverDetailAddress, "field 'receiverDetailAddress'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws rather than passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.projectName = null;
        target.items = null;
        target.state = null;
        target.choose_bn = null;
        target.share = null;
        target.deliveryNote = null;
        target.choose = null;
        target.createTime = null;
        target.receiverName = null;
        target.receiverPhone = null;
        target.receiverDetailAddress = null;
        target.recyclerview = null;

        // Dropping the reference marks these bindings as cleared for the check above.
        this.target = null;
    }
}

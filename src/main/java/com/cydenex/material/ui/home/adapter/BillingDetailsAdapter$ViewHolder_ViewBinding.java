/*
 * Connects a BillingDetailsAdapter.ViewHolder to the views of its inflated row through the
 * butterknife Unbinder contract. The constructor looks up the view for each annotated field in the
 * row and stores it on the holder. unbind later nulls those same fields and drops the holder
 * reference. Each instance is meant to be constructed once and unbound at most once.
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

public class BillingDetailsAdapter$ViewHolder_ViewBinding<T extends BillingDetailsAdapter.ViewHolder>
        implements Unbinder {
    /**
     * The holder being bound; it becomes null once unbind has run, which is what the guard in
     * unbind checks.
     */
    protected T target;

    public BillingDetailsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. A missing
        // view or a view of another type fails here with an exception whose message names the
        // field, so the row layout and the holder fields must stay in step.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.choose_bn = Utils.findRequiredViewAsType(source, R.id.choose_bn, "field 'choose_bn'", LinearLayout.class);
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
        // A second call to unbind throws instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.name = null;
        target.items = null;
        target.state = null;
        target.choose_bn = null;
        target.choose = null;
        target.createTime = null;
        target.receiverName = null;
        target.receiverPhone = null;
        target.receiverDetailAddress = null;
        target.recyclerview = null;

        // Dropping the reference marks these bindings as cleared.
        this.target = null;
    }
}

/*
 * Connects a ChooseOrderItemAdapter.ViewHolder to the six views of its product row. The
 * constructor finds each view by id in the row and stores it on the holder; unbind clears them and
 * the holder reference, and it may run only once.
 */
package com.cydenex.material.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;

public class ChooseOrderItemAdapter$ViewHolder_ViewBinding<T extends ChooseOrderItemAdapter.ViewHolder>
        implements Unbinder {
    /**
     * This becomes null after unbind, and the guard in unbind relies on that.
     */
    protected T target;

    public ChooseOrderItemAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup fails with an exception naming the field when the id is missing from the row
        // or its view has another type.
        target.productPic = Utils.findRequiredViewAsType(source, R.id.productPic, "field 'productPic'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
        target.productAttrStr = Utils.findRequiredViewAsType(source, R.id.productAttrStr, "field 'productAttrStr'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
        target.productQuantity = Utils.findRequiredViewAsType(source, R.id.productQuantity, "field 'productQuantity'", TextView.class);
        target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productPic = null;
        target.productName = null;
        target.productAttrStr = null;
        target.productPrice = null;
        target.productQuantity = null;
        target.items = null;

        this.target = null;
    }
}

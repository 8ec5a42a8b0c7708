/*
 * Binds the nine widget fields of a statement row holder to views found by id in that row's
 * layout, and clears them again. The constructor looks up each id under source and casts it to the
 * field's widget type. unbind nulls every field and then the stored target, so a second unbind
 * throws.
 */
package com.cydenex.material.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;

public class StatementManagementAdapter$ViewHolder_ViewBinding<T extends StatementManagementAdapter.ViewHolder>
        implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets it to null, and that null marks the binding
     * as cleared.
     */
    protected T target;

    public StatementManagementAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: the row layout must hold this id with a view of the given type,
        // or binding fails. The quoted text names the field in that failure message.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.orderAmount = Utils.findRequiredViewAsType(source, R.id.orderAmount, "field 'orderAmount'",
                TextView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'",
                TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'",
                TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'",
                TextView.class);

        target.push = Utils.findRequiredViewAsType(source, R.id.push, "field 'push'",
                LinearLayout.class);
        target.pushName = Utils.findRequiredViewAsType(source, R.id.pushName, "field 'pushName'",
                TextView.class);

        target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'",
                LinearLayout.class);

        target.see = Utils.findRequiredViewAsType(source, R.id.see, "field 'see'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind, since the last step below drops the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.name = null;
        target.orderAmount = null;
        target.note = null;
        target.content = null;
        target.userName = null;
        target.push = null;
        target.pushName = null;
        target.items = null;
        target.see = null;
        // Dropping the reference releases the holder and makes any later unbind call throw.
        this.target = null;
    }
}

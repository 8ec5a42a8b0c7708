/*
 * Fills BillingDetailsActivity's view fields from the inflated layout and clears them again in
 * unbind. The constructor must run before the activity touches any of these fields. After unbind
 * each field is null again, so the activity must not use them past that point.
 */
package com.cydenex.material.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;

/**
 * Binds the bill header views and order list of BillingDetailsActivity. OnClick carries no
 * annotation, but it handles rl_left, so the back area is wired here as well.
 */
public class BillingDetailsActivity_ViewBinding<T extends BillingDetailsActivity> implements Unbinder {
    protected T target;

    private View rlLeftView;

    public BillingDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // iv is looked up without a class check, so any view with that id is accepted. The lookups
        // below also check the view's class.
        target.iv = Utils.findRequiredView(source, R.id.iv, "field 'iv'");
        // Each lookup throws if the layout lacks the id, and the message names the field.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
        rlLeftView = view;
        // Quick repeat taps are debounced before they reach OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv = null;
        target.name = null;
        target.price = null;
        target.note = null;
        target.content = null;
        target.userName = null;
        target.tv_title = null;
        target.time = null;
        target.tv_right = null;
        target.recyclerview = null;

        // Removing the listener drops its reference to target, so the view no longer holds the
        // activity.
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;

        this.target = null;
    }
}

/*
 * Connects a ChangePasswordActivity to its views. The constructor finds each required view under
 * source, stores it in the activity's fields and attaches click listeners that forward to OnClick.
 * unbind later clears those fields and listeners. The two private View fields hold the click
 * targets so that unbind can detach their listeners, and unbind succeeds only once.
 */
package com.cydenex.material.ui.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null here marks bindings that are already
     * cleared.
     */
    protected T target;

    private View view2131296751;

    private View view2131296929;

    public ChangePasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_right is both a bound field and a click target, so it is found once as a plain View,
        // cast, and kept for unbind. A missing view throws, with this description in the message.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131296929 = view;
        // The debouncing listener ignores a tap that arrives before the previous click has been
        // handled, then calls the activity's shared OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // rl_left only needs a click listener, so it is found without being stored into the
        // activity.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
        view2131296751 = view;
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
        // A second unbind fails here instead of dereferencing views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.tv_right = null;

        view2131296929.setOnClickListener(null);
        view2131296929 = null;
        view2131296751.setOnClickListener(null);
        view2131296751 = null;

        this.target = null;
    }
}

/*
 * Connects a ForgotPasswordsActivity to its title and two password fields, and wires rl_left and
 * ok to the activity's shared OnClick. The private View fields keep the two click targets so
 * unbind can detach them. unbind clears the activity's fields and is allowed once only.
 */
package com.cydenex.material.ui.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;
import com.cydenex.material.util.XEditTextUtil;

public class ForgotPasswordsActivity_ViewBinding<T extends ForgotPasswordsActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings are already cleared.
     */
    protected T target;

    private View view2131296615;

    private View view2131296751;

    public ForgotPasswordsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", XEditTextUtil.class);
        target.password_ok = Utils.findRequiredViewAsType(source, R.id.password_ok, "field 'password_ok'", XEditTextUtil.class);
        // rl_left and ok exist only as click targets, so nothing is stored into the activity for
        // them.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
        view2131296751 = view;
        // The debouncing listener ignores a tap that arrives before the previous click is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "method 'OnClick'");
        view2131296615 = view;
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
        // A repeated unbind throws instead of touching views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.password = null;
        target.password_ok = null;

        view2131296751.setOnClickListener(null);
        view2131296751 = null;
        view2131296615.setOnClickListener(null);
        view2131296615 = null;

        this.target = null;
    }
}

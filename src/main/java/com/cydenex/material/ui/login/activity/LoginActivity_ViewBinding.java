/*
 * Connects a LoginActivity to its two text fields and agreement checkbox, and wires five click
 * targets to the activity's shared OnClick. Those targets are forgotPassword, ok, user_agreement,
 * privacy_agreement and registered. Each target is kept in a private View field so unbind can
 * remove its listener. unbind then clears the activity's fields and may run once only.
 */
package com.cydenex.material.ui.login.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;
import com.cydenex.material.util.XEditTextUtil;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null signals that unbinding already happened.
     */
    protected T target;

    private View view2131296486;

    private View view2131296615;

    private View view2131296947;

    private View view2131296672;

    private View view2131296742;

    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the view is absent or of the wrong type, naming the field
        // in the message.
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", XEditTextUtil.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", XEditTextUtil.class);
        target.checkboxs = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkboxs'", CheckBox.class);
        // None of the five click targets has a field in the activity, so each is found as a plain
        // View and stored only here.
        view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'OnClick'");
        view2131296486 = view;
        // The debouncing listener drops a tap that arrives before an earlier click is handled, so
        // a double tap on ok does not start two logins. It then forwards the view to OnClick,
        // which switches on its id.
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
        view = Utils.findRequiredView(source, R.id.user_agreement, "method 'OnClick'");
        view2131296947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_agreement, "method 'OnClick'");
        view2131296672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.registered, "method 'OnClick'");
        view2131296742 = view;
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
        // Calling unbind twice throws here instead of failing on nulled references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.username = null;
        target.password = null;
        target.checkboxs = null;

        // Listeners are removed before the references are dropped, so no tap reaches the activity
        // after unbind.
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
        view2131296615.setOnClickListener(null);
        view2131296615 = null;
        view2131296947.setOnClickListener(null);
        view2131296947 = null;
        view2131296672.setOnClickListener(null);
        view2131296672 = null;
        view2131296742.setOnClickListener(null);
        view2131296742 = null;

        this.target = null;
    }
}

/*
 * Connects a ForgotPasswordActivity to its views. The constructor binds the title, the two text
 * fields and the countdown button into the activity, and wires three click targets (to_obtain,
 * rl_left and ok) to the activity's shared OnClick. The three private View fields keep those
 * targets so unbind can remove their listeners and drop every reference, and calling unbind twice
 * throws.
 */
package com.cydenex.material.ui.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;
import com.cydenex.material.util.XEditTextUtil;
import com.cydenex.material.widget.CountdownView;

public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, so it is the guard against a repeated unbind.
     */
    protected T target;

    private View view2131296615;

    private View view2131296751;

    private View view2131296884;

    public ForgotPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mobile_phone = Utils.findRequiredViewAsType(source, R.id.mobile_phone, "field 'mobile_phone'", XEditTextUtil.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", XEditTextUtil.class);
        // to_obtain is both a field and a click target, so the single lookup serves both the cast
        // and the listener.
        view = Utils.findRequiredView(source, R.id.to_obtain, "field 'to_obtain' and method 'OnClick'");
        target.to_obtain = Utils.castView(view, R.id.to_obtain, "field 'to_obtain'", CountdownView.class);
        view2131296884 = view;
        // Each debouncing listener drops a tap that arrives while an earlier click is still
        // pending, then forwards the view to OnClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // rl_left and ok are click-only and have no field in the activity, so they are only kept
        // here for unbind.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
        view2131296751 = view;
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
        // Throws on a second call rather than failing later on nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.mobile_phone = null;
        target.code = null;
        target.to_obtain = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into the activity after unbind.
        view2131296884.setOnClickListener(null);
        view2131296884 = null;
        view2131296751.setOnClickListener(null);
        view2131296751 = null;
        view2131296615.setOnClickListener(null);
        view2131296615 = null;

        this.target = null;
    }
}

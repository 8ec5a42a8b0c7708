/*
 * The constructor fills tv_title and name in the activity, then gives rl_left and ok their own
 * debouncing listeners, each calling OnClick. unbind undoes both steps and throws on any later
 * call.
 */
package com.cydenex.material.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;
import com.cydenex.material.util.XEditTextUtil;

/**
 * Binds the title and name editor of ShopNameActivity and routes rl_left and ok to OnClick.
 */
public class ShopNameActivity_ViewBinding<T extends ShopNameActivity> implements Unbinder {
    protected T target;

    /**
     * rlLeftView and okView are kept only so unbind can reach them; neither is a field on the
     * activity.
     */
    private View rlLeftView;

    private View okView;

    public ShopNameActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // name must be an XEditTextUtil in the layout; any other type throws
        // IllegalStateException.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", XEditTextUtil.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
        rlLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "method 'OnClick'");
        okView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.name = null;

        // The listeners come off after the fields are cleared, ending the views' hold on the
        // activity.
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
        okView.setOnClickListener(null);
        okView = null;

        this.target = null;
    }
}

/*
 * Connects GoodsEditorActivity to its layout. The constructor copies ten views into the activity's
 * fields, then puts a debouncing click listener on three more views; each listener calls OnClick,
 * and the binder keeps those three views so it can release them later. unbind reverses both steps,
 * first nulling the fields and then detaching each listener, and it can run only once. Any id
 * absent from the layout, or tied to a different view type, stops construction with an
 * IllegalStateException whose text names the field or method.
 */
package com.cydenex.material.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;
import com.cydenex.material.util.XEditTextUtil;
import com.cydenex.material.util.sku.SkuSelectScrollView;

/**
 * Binds the editor fields of GoodsEditorActivity. OnClick carries no annotation but handles
 * rl_left, ok and productCategoryName_ll, so those three are wired here.
 */
public class GoodsEditorActivity_ViewBinding<T extends GoodsEditorActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null here means the binding was already
     * released.
     */
    protected T target;

    /**
     * This view and the next two are kept only so unbind can detach their listeners; the activity
     * gets no field for any of them.
     */
    private View rlLeftView;

    private View okView;

    private View productCategoryNameLlView;

    public GoodsEditorActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", XEditTextUtil.class);
        target.titleNum = Utils.findRequiredViewAsType(source, R.id.titleNum, "field 'titleNum'", TextView.class);
        target.productCategoryName = Utils.findRequiredViewAsType(source, R.id.productCategoryName, "field 'productCategoryName'", TextView.class);
        target.scrollSkuList = Utils.findRequiredViewAsType(source, R.id.scrollSkuList, "field 'scrollSkuList'", SkuSelectScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", XEditTextUtil.class);
        target.promotionPrice = Utils.findRequiredViewAsType(source, R.id.promotionPrice, "field 'promotionPrice'", XEditTextUtil.class);
        target.monthPrice = Utils.findRequiredViewAsType(source, R.id.monthPrice, "field 'monthPrice'", XEditTextUtil.class);
        // tvSkuQuantity is looked up as an XEditTextUtil, like title and the three price fields,
        // so the layout must use that type for it.
        target.tvSkuQuantity = Utils.findRequiredViewAsType(source, R.id.tvSkuQuantity, "field 'tvSkuQuantity'", XEditTextUtil.class);
        // view is reused for each click target; the description string appears only in the
        // exception text if rl_left is missing.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
        rlLeftView = view;
        // The debouncing listener drops a click that comes too soon after another, so a double tap
        // does not run OnClick twice.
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
        view = Utils.findRequiredView(source, R.id.productCategoryName_ll, "method 'OnClick'");
        productCategoryNameLlView = view;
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
        target.title = null;
        target.titleNum = null;
        target.productCategoryName = null;
        target.scrollSkuList = null;
        target.recyclerView = null;
        target.price = null;
        target.promotionPrice = null;
        target.monthPrice = null;
        target.tvSkuQuantity = null;

        // Each anonymous listener captures target, so detaching it lets the views drop their link
        // to the activity.
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
        okView.setOnClickListener(null);
        okView = null;
        productCategoryNameLlView.setOnClickListener(null);
        productCategoryNameLlView = null;

        this.target = null;
    }
}

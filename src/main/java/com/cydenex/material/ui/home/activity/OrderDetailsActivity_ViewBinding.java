/*
 * Attaches OrderDetailsActivity to its layout. Twenty-two views are copied into the activity's
 * fields, and seven views get one shared click listener. The six action buttons are both fields
 * and click targets, while rl_left is kept only in this binder. unbind nulls every field, detaches
 * the listener from each of the seven views and then blocks any repeat call. A missing id or a
 * view of the wrong type makes the constructor throw an IllegalStateException that names the field
 * or method.
 */
package com.cydenex.material.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.material.R;

/**
 * Binds the views of OrderDetailsActivity. Its fields carry no annotations, so each id is the field
 * name; rl_left and the six action buttons (its case labels) are routed to OnClick.
 */
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to tell a live binding from a spent
     * one.
     */
    protected T target;

    /**
     * These seven View fields hold the click targets only so unbind can reach them. For the six
     * buttons they are the same objects as the activity's fields, which unbind nulls first.
     */
    private View rlLeftView;

    private View shareView;

    private View signatureView;

    private View modifyPriceView;

    private View confirmGoodsView;

    private View deliveryView;

    private View modifyNumberView;

    public OrderDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One debouncing listener serves every button; OnClick branches on the view id.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final in the constructor so this anonymous listener can
                // capture it.
                target.OnClick(p0);
            }
        };
        View view;
        // rl_left is bound before the text fields; the order of lookups does not matter because
        // each one searches source independently.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
        rlLeftView = view;
        view.setOnClickListener(listener);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.state_name = Utils.findRequiredViewAsType(source, R.id.state_name, "field 'state_name'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // Each button is found once as a View, and castView checks that it is a LinearLayout
        // before storing it; the same instance then gets the shared listener.
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'OnClick'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
        shareView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.signature, "field 'signature' and method 'OnClick'");
        target.signature = Utils.castView(view, R.id.signature, "field 'signature'", LinearLayout.class);
        signatureView = view;
        view.setOnClickListener(listener);
        target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiverName, "field 'receiverName'", TextView.class);
        target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiverPhone, "field 'receiverPhone'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        // Only the RecyclerView itself is bound here; no adapter or layout manager is set.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
        target.invoiceStatus = Utils.findRequiredViewAsType(source, R.id.invoiceStatus, "field 'invoiceStatus'", TextView.class);
        target.payTypeName = Utils.findRequiredViewAsType(source, R.id.payTypeName, "field 'payTypeName'", TextView.class);
        target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
        target.orderSn = Utils.findRequiredViewAsType(source, R.id.orderSn, "field 'orderSn'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
        target.presetTime = Utils.findRequiredViewAsType(source, R.id.presetTime, "field 'presetTime'", TextView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
        // modifyPrice through modifyNumber follow the same find, cast and listen steps as share
        // and signature.
        view = Utils.findRequiredView(source, R.id.modifyPrice, "field 'modifyPrice' and method 'OnClick'");
        target.modifyPrice = Utils.castView(view, R.id.modifyPrice, "field 'modifyPrice'", LinearLayout.class);
        modifyPriceView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.confirmGoods, "field 'confirmGoods' and method 'OnClick'");
        target.confirmGoods = Utils.castView(view, R.id.confirmGoods, "field 'confirmGoods'", LinearLayout.class);
        confirmGoodsView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.delivery, "field 'delivery' and method 'OnClick'");
        target.delivery = Utils.castView(view, R.id.delivery, "field 'delivery'", LinearLayout.class);
        deliveryView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.modifyNumber, "field 'modifyNumber' and method 'OnClick'");
        target.modifyNumber = Utils.castView(view, R.id.modifyNumber, "field 'modifyNumber'", LinearLayout.class);
        modifyNumberView = view;
        view.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is already null, a second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields are nulled first so the activity stops holding views from a destroyed layout.
        target.tv_title = null;
        target.state = null;
        target.state_name = null;
        target.ll = null;
        target.share = null;
        target.signature = null;
        target.receiverName = null;
        target.receiverPhone = null;
        target.address = null;
        target.recyclerview = null;
        target.totalAmount = null;
        target.invoiceStatus = null;
        target.payTypeName = null;
        target.projectName = null;
        target.orderSn = null;
        target.createTime = null;
        target.presetTime = null;
        target.note = null;
        target.modifyPrice = null;
        target.confirmGoods = null;
        target.delivery = null;
        target.modifyNumber = null;

        // Every view that got the shared listener must be cleared here, so adding a click target
        // in the constructor means adding its pair of lines here too.
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        signatureView.setOnClickListener(null);
        signatureView = null;
        modifyPriceView.setOnClickListener(null);
        modifyPriceView = null;
        confirmGoodsView.setOnClickListener(null);
        confirmGoodsView = null;
        deliveryView.setOnClickListener(null);
        deliveryView = null;
        modifyNumberView.setOnClickListener(null);
        modifyNumberView = null;

        // target is cleared last so the guard above fires on any later call.
        this.target = null;
    }
}

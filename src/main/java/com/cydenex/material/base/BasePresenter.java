/*
 * Presenter base that supplies Rx transformers turning a Flowable of SimpleResponse<T> into a
 * Flowable of T. Each chain applies HttpFlowableTransformer with the model class, then XApi's API
 * transformer and scheduler. The showLoading variants also ask the view to show its loading dialog
 * when the chain is subscribed.
 */
package com.cydenex.material.base;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.IModel;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.net.HttpFlowableTransformer;
import com.cydenex.material.net.SimpleResponse;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class BasePresenter<V extends IView> extends XPresent<V> {

    public <T extends IModel> FlowableTransformer<SimpleResponse<T>, T> doNotShowLoading(final Class<T> clazz) {
        return flowable -> {
            return flowable.compose(new HttpFlowableTransformer<T>(clazz))
                    .compose(XApi.<T>getApiTransformer())
                    .compose(XApi.<T>getScheduler())
                    .subscribeOn(AndroidSchedulers.mainThread());
        };
    }

    public <T extends IModel> FlowableTransformer<SimpleResponse<T>, T> showLoading() {
        // Not cancelable, and passes a null class to HttpFlowableTransformer.
        return showLoading(false, null);
    }

    public <T extends IModel> FlowableTransformer<SimpleResponse<T>, T> showLoading(final Class<T> clazz) {
        return showLoading(false, clazz);
    }

    public <T extends IModel> FlowableTransformer<SimpleResponse<T>, T> showLoading(final boolean cancelable, final Class<T> clazz) {
        // subscribeOn(mainThread) sits downstream of doOnSubscribe, so the subscription and the
        // view's dialog call both run on the UI thread.
        return flowable -> flowable.compose(new HttpFlowableTransformer<T>(clazz))
                .compose(XApi.<T>getApiTransformer())
                .compose(XApi.<T>getScheduler())
                .doOnSubscribe(subscription -> getV().showLoadingDialog(cancelable))
                .subscribeOn(AndroidSchedulers.mainThread());
    }
}

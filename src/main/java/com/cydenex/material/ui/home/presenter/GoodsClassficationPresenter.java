/*
 * Fetches the goods category list for the classification screen and passes its data part to the
 * view when the body status is 200. Any other status is shown as a long toast. The request runs
 * through XApi's transformer and scheduler and is bound to the view's lifecycle.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.GoodsClassificationActivity;
import com.cydenex.material.ui.home.bean.CategoryListBean;
import com.cydenex.material.util.ToastUtil;

public class GoodsClassficationPresenter extends BasePresenter<GoodsClassificationActivity> {
    /**
     * No loading dialog is shown, so nothing needs closing on reply or failure.
     */
    public void getCategoryList() {
        HttpRequest.getApiService().getCategoryList()
                .compose(XApi.<CategoryListBean>getApiTransformer())
                .compose(XApi.<CategoryListBean>getScheduler())
                .compose(getV().<CategoryListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CategoryListBean>() {
                    @Override
                    public void onNext(final CategoryListBean categoryListBean) {
                        if (categoryListBean.getStatus() == 200) {
                            getV().getCategoryList(categoryListBean.getData());
                        } else {
                            ToastUtil.showLongToast(categoryListBean.getMessage());
                        }
                    }


                    // Network failures are ignored here: no toast and no view callback.
                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }
}

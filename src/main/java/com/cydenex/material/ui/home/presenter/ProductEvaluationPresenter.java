/*
 * Loads the comments for one product and gives them to ProductEvaluationActivity, showing the
 * server message as a toast when the status is not 200.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.ProductEvaluationActivity;
import com.cydenex.material.ui.home.bean.CommentListBean;
import com.cydenex.material.util.ToastUtil;

public class ProductEvaluationPresenter extends BasePresenter<ProductEvaluationActivity> {
    /**
     * No loading dialog is shown. The whole CommentListBean goes to the view instead of getData(),
     * unlike the other loaders in these presenters.
     */
    public void getComment(Long productId) {
        HttpRequest
                .getApiService()
                .getComment(productId)
                .compose(XApi.<CommentListBean>getApiTransformer())
                .compose(XApi.<CommentListBean>getScheduler())
                .compose(getV().<CommentListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommentListBean>() {
            @Override
            public void onNext(CommentListBean response) {
                if (response.getStatus() == 200) {
                    getV().getComment(response);
                } else {
                    ToastUtil.showLongToast(response.getMessage());
                }
            }

            // Network failures are swallowed: no toast is shown and no view callback runs.
            @Override
            protected void onFail(NetError error) {

            }
        });
    }

}

/*
 * Deletes the delivery paper of one order for the order form screen. A 200 status is reported to
 * OrderFormActivity, and any other status toasts the server message.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.OrderFormActivity;
import com.cydenex.material.util.ToastUtil;

public class OrderFormPresenter extends BasePresenter<OrderFormActivity> {
    /**
     * No loading dialog is used and success shows no toast, so the view callback is the only sign
     * that the deletion went through. A network failure gives no feedback at all.
     */
    public void getDleteDeliveryPaper(long orderId) {
        HttpRequest
                .getApiService()
                .getDleteDeliveryPaper(orderId)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
            @Override
            public void onNext(NullBean response) {
                if (response.getStatus() == 200) {
                    getV().getDleteDeliveryPaper(response);
                } else {
                    ToastUtil.showLongToast(response.getMessage());
                }

            }

            @Override
            protected void onFail(NetError error) {
            }
        });
    }
}

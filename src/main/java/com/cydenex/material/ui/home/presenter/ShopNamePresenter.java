/*
 * Updates the user's nickname for ShopNameActivity through the same user update endpoint the shop
 * introduction screen uses, sending only the nickname key. The loading dialog opens when the
 * subscription starts and closes on success or failure. Status 200 hands the whole NullBean to the
 * view with a fixed success toast, and any other status shows the server's message.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.ShopNameActivity;
import com.cydenex.material.util.RxJavaBodyUtils;
import com.cydenex.material.util.ToastUtil;

import java.util.HashMap;

public class ShopNamePresenter extends BasePresenter<ShopNameActivity> {
    public void getUserUpdate(String nickname) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nickname", nickname);
        HttpRequest.getApiService().getUserUpdate(RxJavaBodyUtils.getRequestBody(params))
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getV().showLoadingDialog();
                    }

                    @Override
                    public void onNext(NullBean msg) {
                        getV().dismissLoadingDialog();
                        if (msg.getStatus() == 200) {
                            getV().getUserUpdate(msg);
                            ToastUtil.showShortToast("成功");
                        } else {
                            ToastUtil.showShortToast(msg.getMessage());
                        }
                    }

                    // This override only closes the dialog, so a failed request never calls the
                    // view's getUserUpdate and shows no message.
                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }
}

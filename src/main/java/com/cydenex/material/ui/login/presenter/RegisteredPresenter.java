/*
 * Requests a verification code for a phone number during registration and returns a successful
 * reply to RegisteredActivity.
 */
package com.cydenex.material.ui.login.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.login.activity.RegisteredActivity;
import com.cydenex.material.util.ToastUtil;

public class RegisteredPresenter extends BasePresenter<RegisteredActivity> {

    public void getAuthCode(String phone){
        // The lifecycle binding is composed last, so it wraps the already transformed and
        // scheduled stream.
        HttpRequest.getApiService()
                .getAuthCode(phone)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    // A failed request produces no toast or callback.
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean regBean) {
                        // Status 200 passes the reply to the activity; any other status shows the
                        // server's message as a long toast and the activity hears nothing.
                        if (regBean.getStatus()==200){
                            getV().getAuthCode(regBean);
                        }else {
                            ToastUtil.showLongToast(regBean.getMessage());
                        }
                    }
                });

    }




}

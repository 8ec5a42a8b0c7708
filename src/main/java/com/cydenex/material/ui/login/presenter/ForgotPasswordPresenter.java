/*
 * Asks the server to send a verification code to a phone number and reports a successful reply to
 * ForgotPasswordActivity.
 */
package com.cydenex.material.ui.login.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.login.activity.ForgotPasswordActivity;
import com.cydenex.material.util.ToastUtil;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordActivity> {

    public void getAuthCode(String phone){
        // The transformer, scheduler and lifecycle binding are applied in that order, so the reply
        // arrives on the configured scheduler only while the activity's lifecycle binding allows
        // it.
        HttpRequest.getApiService()
                .getAuthCode(phone)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    // Network failures are swallowed here: no toast or view callback runs.
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean regBean) {
                        // A reply body with status 200 counts as success; any other status shows
                        // the server's message as a long toast.
                        if (regBean.getStatus()==200){
                            getV().getAuthCode(regBean);
                        }else {
                            ToastUtil.showLongToast(regBean.getMessage());
                        }
                    }
                });

    }




}

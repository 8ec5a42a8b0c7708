/*
 * Submits a phone number, new password and verification code to reset the password, keeping a
 * loading dialog up while the request runs.
 */
package com.cydenex.material.ui.login.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.login.activity.ForgotPasswordsActivity;
import com.cydenex.material.util.ToastUtil;

public class ForgotPasswordsPresenter extends BasePresenter<ForgotPasswordsActivity> {

    public void getUpdatePassword(String phone,String password,String vcode){
        // The dialog opens before the request is built; both onFail and onNext dismiss it, so any
        // new exit path must dismiss it too.
        getV().showLoadingDialog();
        HttpRequest.getApiService()
                .getUpdatePassword(phone,password,vcode)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed request closes the dialog but shows no message.
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(NullBean baseBean) {
                        getV().dismissLoadingDialog();
                        // Status 200 hands the reply to the activity; any other status only shows
                        // the server's message, with the dialog already closed.
                        if (baseBean.getStatus()==200){
                            getV().getUpdatePassword(baseBean);
                        }else {
                            ToastUtil.showLongToast(baseBean.getMessage());
                        }
                    }
                });

    }




}

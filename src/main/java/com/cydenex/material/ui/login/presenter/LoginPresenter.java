/*
 * Handles login with phone and password and loading the user's info, passing successful replies to
 * same-named callbacks on LoginActivity. Login wraps its request in a loading dialog; the info
 * request runs without one. Both treat a body status of 200 as success and toast the server's
 * message otherwise.
 */
package com.cydenex.material.ui.login.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.login.activity.LoginActivity;
import com.cydenex.material.ui.login.bean.TokenBean;
import com.cydenex.material.ui.login.bean.UserBean;
import com.cydenex.material.util.ToastUtil;

public class LoginPresenter extends BasePresenter<LoginActivity> {

    public void getlogin(String phone,String password){
        // Shown before the request and closed first thing in both onFail and onNext.
        getV().showLoadingDialog();
        HttpRequest.getApiService()
                .getlogin(phone,password)
                .compose(XApi.<TokenBean>getApiTransformer())
                .compose(XApi.<TokenBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<TokenBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(TokenBean regBean) {
                        getV().dismissLoadingDialog();
                        if (regBean.getStatus()==200){
                            // Only a status-200 token reply reaches the activity; the dialog is
                            // closed whatever the status.
                            getV().getlogin(regBean);
                        }else {
                            ToastUtil.showLongToast(regBean.getMessage());
                        }
                    }
                });

    }



    /**
     * Sends no parameters, and no loading dialog is shown for this request.
     */
    public void getInfo(){
        HttpRequest.getApiService()
                .getInfo()
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    // Failures are ignored: the activity gets no callback and the user sees no
                    // message.
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(UserBean regBean) {
                        if (regBean.getStatus()==200){
                            getV().getInfo(regBean);
                        }else {
                            ToastUtil.showLongToast(regBean.getMessage());
                        }
                    }
                });

    }


}

/*
 * Runs MainActivity's four network loads and passes successful results back to it. Each call
 * builds one chain: a service method, then XApi's API transformer and scheduler, then the view's
 * bindToLifecycle transformer, then an ApiSubscriber. In onNext, a body status of 200 leads to the
 * matching MainActivity method. Other statuses lead to a login redirect or a toast, depending on
 * the call. The fan and preview counts go through getApiServices, and home content and info go
 * through getApiService.
 */
package com.cydenex.material;

import android.app.Activity;
import android.content.Context;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.bean.HomeBean;
import com.cydenex.material.ui.login.activity.LoginActivity;
import com.cydenex.material.ui.login.bean.UserBean;
import com.cydenex.material.util.ToastUtil;

public class MainPresenter extends BasePresenter<MainActivity> {

    /**
     * 首页内容
     */
    public void getHomeContent(Context context) {
        HttpRequest.getApiService().getHomeContent()
                .compose(XApi.<HomeBean>getApiTransformer())
                .compose(XApi.<HomeBean>getScheduler())
                .compose(getV().<HomeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<HomeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(HomeBean lzyResponse) {
                        // Status 200 passes only the data part to the view. Status 500 opens
                        // login. Any other status is ignored without a message.
                        if (lzyResponse.getStatus() == 200) {
                            getV().getHomeContent(lzyResponse.getData());
                        }else if (lzyResponse.getStatus() == 500) {
                            LoginActivity.toLoginActivity((Activity) context);
                        }
                    }
                });
    }
    /**
     * 获取供应商粉丝数量
     */
    public void getSupplyFansCount(long userid) {
        HttpRequest.getApiServices().getSupplyFansCount(userid)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(NullBean lzyResponse) {
                        if (lzyResponse.getStatus() == 200) {
                            getV().getSupplyFansCount(lzyResponse);
                        }else {
                            // Shows the server's own message for any status other than 200.
                            ToastUtil.showShortToast(lzyResponse.getMessage());
                        }
                    }
                });
    }
    /**
     * 获取供应商商品总浏览量
     */
    public void getSupplyPreviewCount(long userid) {
        HttpRequest.getApiServices().getSupplyPreviewCount(userid)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(NullBean lzyResponse) {
                        if (lzyResponse.getStatus() == 200) {
                            getV().getSupplyPreviewCount(lzyResponse);
                        }else {

                            ToastUtil.showShortToast(lzyResponse.getMessage());
                        }
                    }
                });
    }
    /**
     * 供应商信息
     */
    public void getInfo() {
        HttpRequest.getApiService().getInfo()
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showLongToast(error.getMessage());
                    }

                    @Override
                    public void onNext(UserBean lzyResponse) {
                        if (lzyResponse.getStatus() == 200) {
                            // The whole bean is passed because the view reads several fields from
                            // its data.
                            getV().getInfo(lzyResponse);
                        }else {
                            // Any status other than 200 shows the server's message for longer than
                            // the count requests do.
                            ToastUtil.showLongToast(lzyResponse.getMessage());
                        }
                    }
                });
    }

}

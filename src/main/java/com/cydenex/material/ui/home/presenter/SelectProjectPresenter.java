/*
 * Loads the projects tied to a member id for SelectProjectActivity. The loading dialog opens
 * before the request and closes on both success and failure. A body status of 200 passes only the
 * data part to the view, and any other status shows the server's message as a long toast.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.SelectProjectActivity;
import com.cydenex.material.ui.home.bean.BillProjectsBean;
import com.cydenex.material.util.ToastUtil;

public class SelectProjectPresenter extends BasePresenter<SelectProjectActivity> {

    public void getBillProjects(long memberId) {
        getV().showLoadingDialog();
        HttpRequest.getApiService().getBillProjects(memberId)
                .compose(XApi.<BillProjectsBean>getApiTransformer())
                .compose(XApi.<BillProjectsBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BillProjectsBean>() {
                    @Override
                    public void onNext(BillProjectsBean msg) {
                        getV().dismissLoadingDialog();
                        if (msg.getStatus() == 200) {
                            getV().getBillProjects(msg.getData());
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }

                    // This override only closes the dialog, so a network failure reaches neither
                    // the view callback nor a toast.
                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }
}

/*
 * Loads the members a bill can be generated for and passes the data part to the view. It shows a
 * loading dialog before the request, applies XApi's transformer and scheduler, binds to the view's
 * lifecycle, and closes the dialog on any reply or failure.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.GenerateOrderActivity;
import com.cydenex.material.ui.home.bean.BillMembertsBean;
import com.cydenex.material.util.ToastUtil;

public class GenerateOrderPresenter extends BasePresenter<GenerateOrderActivity> {
    public void getBillMembers() {
        getV().showLoadingDialog();
        HttpRequest.getApiService().getBillMembers()
                .compose(XApi.<BillMembertsBean>getApiTransformer())
                .compose(XApi.<BillMembertsBean>getScheduler())
                .compose(getV().<BillMembertsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BillMembertsBean>() {

                    @Override
                    public void onNext(final BillMembertsBean billMembersBean) {
                        getV().dismissLoadingDialog();
                        if (billMembersBean.getStatus() == 200) {
                            // Only the data payload reaches the view; a non-200 body status shows
                            // the server message as a long toast instead.
                            getV().getBillMembers(billMembersBean.getData());
                        } else {
                            ToastUtil.showLongToast(billMembersBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }
}

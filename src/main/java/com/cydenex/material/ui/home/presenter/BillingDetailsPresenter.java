/*
 * Loads one bill's details for the billing details screen. The method shows the loading dialog,
 * requests the bill by id through the XApi transformer and scheduler bound to the activity's
 * lifecycle, and passes the data part to the activity when the status is 200. Any other status
 * shows the server's message instead. The dialog is closed on success and failure alike.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.BillingDetailsActivity;
import com.cydenex.material.ui.home.bean.BillDetailBean;
import com.cydenex.material.util.ToastUtil;

public class BillingDetailsPresenter extends BasePresenter<BillingDetailsActivity> {

    public void getOrderBllDetail(long id) {
        getV().showLoadingDialog();
        HttpRequest.getApiService().getOrderBllDetail(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BillDetailBean>() {
                    @Override
                    public void onNext(BillDetailBean billDetailBean) {
                        getV().dismissLoadingDialog();
                        // Only the data part reaches the activity; a non-200 status leaves the
                        // screen unchanged apart from the toast.
                        if(billDetailBean.getStatus() == 200){
                            getV().getOrderBllDetail(billDetailBean.getData());
                        }else{
                            ToastUtil.showShortToast(billDetailBean.getMessage());
                        }
                    }
                    @Override
                    protected void onFail(NetError error) {
                        // A failed request just closes the dialog, with no message shown.
                        getV().dismissLoadingDialog();
                    }
                });
    }

}

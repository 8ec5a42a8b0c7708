/*
 * Loads one bill's detail and pushes that bill for SuccessfulGenerationActivity, both keyed by
 * billId. Each call opens the loading dialog before the request and closes it in onNext and
 * onFail. On a body status of 200 the detail call passes only the data part to the view, while the
 * push call passes the whole NullBean. Any other status shows the server's message as a short
 * toast.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.SuccessfulGenerationActivity;
import com.cydenex.material.ui.home.bean.BillDetailBean;
import com.cydenex.material.util.ToastUtil;

public class SuccessfulGenerationPresenter extends BasePresenter<SuccessfulGenerationActivity> {


    /**
     * Loads the bill's detail; only the data part goes to the view.
     */
    public void getOrderBllDetail(long billId) {
        getV().showLoadingDialog();
        HttpRequest.getApiService().getOrderBllDetail(billId)
                .compose(XApi.<BillDetailBean>getApiTransformer())
                .compose(XApi.<BillDetailBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BillDetailBean>() {
                    @Override
                    public void onNext(BillDetailBean msg) {
                        getV().dismissLoadingDialog();
                        if (msg.getStatus() ==200){
                            getV().getOrderBllDetail(msg.getData());
                        }else {
                            ToastUtil.showShortToast(msg.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // This override only closes the dialog, so a failed request reaches
                        // neither view callback and shows no message.
                        getV().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Unlike the fragment presenter's push, this method does not hand billId back to the view. The
     * reply alone goes to getOrderPushBill, followed by the server's message as a toast.
     */
    public void getOrderPushBill(long billId) {
        getV().showLoadingDialog();
        HttpRequest.getApiService().getOrderPushBill(billId)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean msg) {
                        getV().dismissLoadingDialog();
                        if (msg.getStatus() ==200){
                            getV().getOrderPushBill(msg);
                            ToastUtil.showShortToast(msg.getMessage());
                        }else {
                            ToastUtil.showShortToast(msg.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }
}

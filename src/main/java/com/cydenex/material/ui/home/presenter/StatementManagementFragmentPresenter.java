/*
 * Loads bills for StatementManagementFragment by status, one page at a time, and pushes a single
 * bill by id. getBillList opens its loading dialog in the subscriber's onStart, while
 * getOrderPushBill opens it before building the request; both close it in onNext and onFail. On a
 * body status of 200 the view gets the whole response, and otherwise the server's message appears
 * as a short toast.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.bean.BillListBean;
import com.cydenex.material.ui.home.fragment.StatementManagementFragment;
import com.cydenex.material.util.ToastUtil;

public class StatementManagementFragmentPresenter extends BasePresenter<StatementManagementFragment> {


    /**
     * status, pageNum and pageSize go straight to the API as separate arguments. The whole
     * BillListBean reaches the view, not just its data part.
     */
    public void getBillList(int status, int pageNum, int pageSize) {
        HttpRequest.getApiService().getBillList(status, pageNum, pageSize)
                .compose(XApi.<BillListBean>getApiTransformer())
                .compose(XApi.<BillListBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BillListBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getV().showLoadingDialog();
                    }

                    @Override
                    public void onNext(BillListBean msg) {
                        getV().dismissLoadingDialog();
                        if (msg.getStatus() == 200) {
                            getV().getBillList(msg);
                        } else {
                            ToastUtil.showShortToast(msg.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }


    /**
     * billId is final so that the anonymous subscriber can hand it back to the view together with
     * the reply.
     */
    public void getOrderPushBill(final long billId) {
        getV().showLoadingDialog();
        HttpRequest.getApiService().getOrderPushBill(billId)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean msg) {
                        getV().dismissLoadingDialog();
                        if (msg.getStatus() == 200) {
                            getV().getOrderPushBill(msg, billId);
                            // The server's message is shown on success as well as on failure.
                            ToastUtil.showShortToast(msg.getMessage());
                        } else {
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

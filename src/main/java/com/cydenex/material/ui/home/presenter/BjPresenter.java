/*
 * Backs the quote list screen with two requests: a paged inquiry list and the details of one
 * inquiry. Both show a loading dialog, run through XApi's transformer and scheduler, and are bound
 * to the view's lifecycle. Both dismiss the dialog on any reply or failure. A body status of 200
 * sends only the response data to the matching view method; any other status shows the server
 * message as a short toast.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.BjActivity;
import com.cydenex.material.ui.home.bean.BjBean;
import com.cydenex.material.ui.home.bean.BjListBean;
import com.cydenex.material.util.ToastUtil;

public class BjPresenter extends BasePresenter<BjActivity> {

    /**
     * Page number and page size are forwarded to the API as given, with no checks, so range rules
     * such as whether pages start at 0 or 1 are decided by the server.
     */
    public void getXunjiaList(final int page,int pageSize){
        getV().showLoadingDialog();
        HttpRequest.getApiService().getXunjiaList(page,pageSize)
                .compose(XApi.<BjListBean>getApiTransformer())
                .compose(XApi.<BjListBean>getScheduler())
                .compose(getV().<BjListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BjListBean>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        getV().showLoadingDialog();
                    }

                    @Override
                    public void onNext(final BjListBean bjBean) {
                        getV().dismissLoadingDialog();
                        if (bjBean.getStatus()==200)
                        {
                            // Only the data payload is passed on, so the view never sees the
                            // status or message of a successful page.
                            getV().getXunjiaList(bjBean.getData());
                        } else
                        {
                            ToastUtil.showShortToast(bjBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }
    /**
     * Same flow as the list request, but for a single inquiry id.
     */
    public void getXunjia(long inquiryId) {
        getV().showLoadingDialog();
        HttpRequest.getApiService().getXunjia(inquiryId)
                .compose(XApi.<BjBean>getApiTransformer())
                .compose(XApi.<BjBean>getScheduler())
                .compose(getV().<BjBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BjBean>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        getV().showLoadingDialog();
                    }

                    @Override
                    public void onNext(final BjBean bjBean) {
                        getV().dismissLoadingDialog();
                        if (bjBean.getStatus() == 200) {
                            getV().getXunjia(bjBean.getData());
                        } else {
                            ToastUtil.showShortToast(bjBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }
}

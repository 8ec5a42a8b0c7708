/*
 * Issues the network calls behind the sales management screen and hands results back to
 * SalesManagementActivity through getV(). Two overloads of getSailStatic fetch a paged list, one
 * of them adding a date range, and two methods ask the server to build a PDF for a list of order
 * ids. Every call follows the same pattern: it shows the loading dialog, sends the request, passes
 * it through XApi's transformers and the view's lifecycle binding, then closes the dialog in both
 * onNext and onFail. A body status of 200 passes the result to the view, and any other status only
 * shows the server's message as a toast.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.SalesManagementActivity;
import com.cydenex.material.ui.home.bean.OrderPdfBean;
import com.cydenex.material.ui.home.bean.SalesManagement;
import com.cydenex.material.ui.home.bean.SalesManagementBean;
import com.cydenex.material.util.BeanUtils;
import com.cydenex.material.util.RxJavaBodyUtils;
import com.cydenex.material.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesManagementPresenter extends BasePresenter<SalesManagementActivity> {


    /**
     * Fetches one page with no date filter. The values for status and isPage are the same on every
     * call, while pageNum and pageSize go to the API as separate arguments.
     */
    public void getSailStatic(int pageNum, int pageSize) {
        getV().showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("status", 3);
        params.put("isPage", 1);
        // The map is serialized with fastjson and parsed back into a SalesManagement, so the
        // request bean is filled from the keys put above.
        SalesManagement salesManagement = BeanUtils.json2Bean(JSON.toJSONString(params), SalesManagement.class);
        HttpRequest.getApiService().getSailStatic(salesManagement, pageNum, pageSize)
                .compose(XApi.<SalesManagementBean>getApiTransformer())
                .compose(XApi.<SalesManagementBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<SalesManagementBean>() {
                    @Override
                    public void onNext(SalesManagementBean msg) {
                        getV().dismissLoadingDialog();
                        // Unlike the dated overload, success here also shows the server's message
                        // as a toast after the view receives the data.
                        if (msg.getStatus() == 200) {
                            getV().getSailStatic(msg.getData());
                            ToastUtil.showLongToast(msg.getMessage());
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }

                    // This override only closes the dialog, so a failed request never reaches the
                    // view's getSailStatic.
                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }




    /**
     * Sends the same request as the two-argument overload plus startDate and endDate. By default
     * fastjson leaves out map entries whose value is null, so a null date drops that key from the
     * bean rather than sending it as null.
     */
    public void getSailStatic(int pageNum, int pageSize, String startDate, String endDate) {
        getV().showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("status", 3);
        params.put("isPage", 1);
        SalesManagement salesManagement = BeanUtils.json2Bean(JSON.toJSONString(params), SalesManagement.class);
        HttpRequest.getApiService().getSailStatic(salesManagement, pageNum, pageSize)
                .compose(XApi.<SalesManagementBean>getApiTransformer())
                .compose(XApi.<SalesManagementBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<SalesManagementBean>() {
                    @Override
                    public void onNext(SalesManagementBean msg) {
                        getV().dismissLoadingDialog();
                        // On success the data goes to the same view method as the undated
                        // overload, but no toast is shown.
                        if (msg.getStatus() == 200) {
                            getV().getSailStatic(msg.getData());
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });

    }

    /**
     * Asks the server to build an order PDF from orderIds, name and note. The type and id
     * arguments are not sent; they are only handed back to the view with the reply, which is why
     * they are final for the anonymous subscriber.
     */
    public void getCreateOrderPdf(List<Long> orderIds, String name, String note, final int type,  final String id) {
        getV().showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderIds", orderIds);
        params.put("name", name);
        params.put("note", note);
        // RxJavaBodyUtils turns the map into the request body, and the whole id list goes in as
        // one value under orderIds.
        HttpRequest.getApiService().getCreateOrderPdf(RxJavaBodyUtils.getRequestBody(params))
                .compose(XApi.<OrderPdfBean>getApiTransformer())
                .compose(XApi.<OrderPdfBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderPdfBean>() {
                    @Override
                    public void onNext(OrderPdfBean msg) {
                        getV().dismissLoadingDialog();
                        if (msg.getStatus() == 200) {
                            getV().getCreateOrderPdf(msg,type,id);
                        } else {
                            // A non-200 reply uses a short toast here, where the list calls use a
                            // long one.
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
     * Builds the same request as getCreateOrderPdf but sends it to the delivery PDF endpoint. Its
     * reply also goes to the view's getCreateOrderPdf, with type and id passed through unchanged.
     */
    public void getCreateDeliveryPdf(List<Long> orderIds, String name, String note, final int type, final String id) {
        getV().showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderIds", orderIds);
        params.put("name", name);
        params.put("note", note);
        HttpRequest.getApiService().getCreateDeliveryPdf(RxJavaBodyUtils.getRequestBody(params))
                .compose(XApi.<OrderPdfBean>getApiTransformer())
                .compose(XApi.<OrderPdfBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderPdfBean>() {
                    @Override
                    public void onNext(OrderPdfBean msg) {
                        getV().dismissLoadingDialog();
                        if (msg.getStatus() == 200) {
                            getV().getCreateOrderPdf(msg,type,id);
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

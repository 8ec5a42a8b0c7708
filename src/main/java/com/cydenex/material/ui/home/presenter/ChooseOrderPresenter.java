/*
 * Drives the order selection screen: it lists orders that can still be billed, creates a bill from
 * chosen order ids, and requests a delivery PDF for chosen orders. Every request goes through
 * XApi's transformer and scheduler and is bound to the view's lifecycle. Each one closes the
 * loading dialog on reply or failure. A body status of 200 calls back into the view. The two
 * create calls also toast the server's message in both outcomes, so the user sees it whether the
 * call worked or not.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.ChooseOrderActivity;
import com.cydenex.material.ui.home.bean.OrderBillBean;
import com.cydenex.material.ui.home.bean.OrderPdfBean;
import com.cydenex.material.ui.home.bean.OrderStaticBean;
import com.cydenex.material.ui.home.bean.SailStatic;
import com.cydenex.material.util.BeanUtils;
import com.cydenex.material.util.RxJavaBodyUtils;
import com.cydenex.material.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class ChooseOrderPresenter extends BasePresenter<ChooseOrderActivity> {
    /**
     * The filter is built as a map, serialised to JSON with fastjson and read back into a
     * SailStatic, so the API receives a typed object. Paging travels separately. Example: memberId
     * 5 and projectId 9 give a SailStatic read from
     * {"billStatus":0,"status":3,"isPage":1,"memberId":5,"projectId":9}, sent with the given page
     * number and size.
     */
    public void getOrderStatic(int memberId,int projectId,int pageNum,int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        // billStatus 0, status 3 and isPage 1 are fixed filters; only member and project vary per
        // call.
        map.put("billStatus", 0);
        map.put("status", 3);
        map.put("isPage", 1);
        map.put("memberId", memberId);
        map.put("projectId", projectId);
        SailStatic sailStatic = BeanUtils.json2Bean(JSON.toJSONString(map), SailStatic.class);
        HttpRequest.getApiService().getOrderStatic(sailStatic,pageNum,pageSize)
                .compose(XApi.<OrderStaticBean>getApiTransformer())
                .compose(XApi.<OrderStaticBean>getScheduler())
                .compose(getV().<OrderStaticBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderStaticBean>() {

                    // Here the loading dialog is shown only when the subscriber starts, not before
                    // the request is built.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getV().showLoadingDialog();
                    }

                    @Override
                    public void onNext(final OrderStaticBean orderStaticBean) {
                        getV().dismissLoadingDialog();
                        if (orderStaticBean.getStatus() == 200) {
                            getV().getOrderStatic(orderStaticBean);
                        } else {
                            ToastUtil.showShortToast(orderStaticBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Creates one bill covering all the given order ids. The id list is placed in the JSON body as
     * an array next to the name, project, member and note.
     */
    public void getCreateOrderBill(List<Long> orderIds,String name,long projectId,long memberId,String note) {
        getV().showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderIds", orderIds);
        map.put("name", name);
        map.put("projectId", projectId);
        map.put("memberId", memberId);
        map.put("note", note);
        HttpRequest.getApiService().getCreateOrderBill(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.<OrderBillBean>getApiTransformer())
                .compose(XApi.<OrderBillBean>getScheduler())
                .compose(getV().<OrderBillBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderBillBean>() {

                    @Override
                    public void onNext(final OrderBillBean orderBillBean) {
                        getV().dismissLoadingDialog();
                        if (orderBillBean.getStatus() == 200) {
                            getV().getCreateOrderBill(orderBillBean);
                            // The server's message is toasted on success as well as failure, so
                            // the user always sees the server's text.
                            ToastUtil.showLongToast(orderBillBean.getMessage());
                        } else {
                            ToastUtil.showLongToast(orderBillBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }
    /**
     * The type argument is not sent to the server. It is kept only to pass back to the view with a
     * successful PDF response, so the view can tell which kind of output was asked for.
     */
    public void getCreateDeliveryPdf(List<Long> orderIds,String name,String note,int type) {
        getV().showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderIds", orderIds);
        map.put("name", name);
        map.put("note", note);
        HttpRequest.getApiService().getCreateDeliveryPdf(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.<OrderPdfBean>getApiTransformer())
                .compose(XApi.<OrderPdfBean>getScheduler())
                .compose(getV().<OrderPdfBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderPdfBean>() {

                    @Override
                    public void onNext(final OrderPdfBean orderPdfBean) {
                        getV().dismissLoadingDialog();
                        if (orderPdfBean.getStatus() == 200) {
                            getV().getCreateOrderPdf(orderPdfBean,type);
                            ToastUtil.showShortToast(orderPdfBean.getMessage());
                        } else {
                            ToastUtil.showShortToast(orderPdfBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }
}

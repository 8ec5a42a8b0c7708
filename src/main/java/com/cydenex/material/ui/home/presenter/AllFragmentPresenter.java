/*
 * Presenter for the order list fragment, with one method per order action: the paged list,
 * delivery details, a price change, cancellation, the received quantity and a delivery PDF. Each
 * method runs its call through the XApi transformer and scheduler, binds it to the fragment's
 * lifecycle and closes the loading dialog on both success and failure. A status of 200 hands the
 * response, or its data part, to the matching fragment callback. Any other status shows the
 * server's message as a toast. Every method except getDelivery opens the dialog before building
 * the request; getDelivery opens it in onStart.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.bean.OrderBean;
import com.cydenex.material.ui.home.bean.OrderListBean;
import com.cydenex.material.ui.home.bean.OrderPdfBean;
import com.cydenex.material.ui.home.fragment.AllFragment;
import com.cydenex.material.util.BeanUtils;
import com.cydenex.material.util.RxJavaBodyUtils;
import com.cydenex.material.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllFragmentPresenter extends BasePresenter<AllFragment> {


    public void getOrderList(int status, int pageNum, int pageSize) {
        getV().showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        // isPage is always 1; the page number and size go to the call as separate arguments, not
        // inside this map.
        params.put("isPage", 1);

        // The map is turned into an OrderBean by way of a JSON string, so status and isPage reach
        // the call as OrderBean fields.
        String jsonString = JSON.toJSONString(params);
        OrderBean orderBean = BeanUtils.json2Bean(jsonString, OrderBean.class);

        HttpRequest.getApiService().getOrderList(orderBean, pageNum, pageSize)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderListBean>() {
                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        getV().dismissLoadingDialog();
                        if (orderListBean.getStatus() == 200) {
                            // Only the data part of the response goes to the fragment.
                            getV().getOrderList(orderListBean.getData());

                        } else {
                            ToastUtil.showLongToast(orderListBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }

    public void getDelivery(String expressCompany, String expressNo, long id){
        Map<String, Object> params = new HashMap<>();
        // The courier and tracking number are sent under the keys deliveryCompany and deliverySn,
        // with the order as orderId.
        params.put("deliveryCompany", expressCompany);
        params.put("deliverySn", expressNo);
        params.put("orderId", id);

        HttpRequest.getApiService().getDelivery(RxJavaBodyUtils.getRequestBody(params))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getV().showLoadingDialog();
                    }

                    @Override
                    public void onNext(NullBean nullBean) {
                        getV().dismissLoadingDialog();
                        if (nullBean.getStatus() == 200) {
                            // The order id is passed back with the response so the fragment knows
                            // which order was shipped.
                            getV().getDelivery(nullBean, id);
                        } else {
                            ToastUtil.showShortToast(nullBean.getMessage());
                        }
                    }
                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }

    /**
     * id and price are passed directly to the service call rather than in a request body.
     */
    public void getUpdatePrice(long id, double price){
        getV().showLoadingDialog();
        HttpRequest.getApiService().getUpdatePrice(id, price)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean nullBean) {
                        getV().dismissLoadingDialog();
                        if (nullBean.getStatus() == 200) {
                            getV().getUpdatePrice(nullBean);
                            // The server message is toasted on both outcomes; success also
                            // notifies the fragment.
                            ToastUtil.showLongToast(nullBean.getMessage());
                        } else {
                            ToastUtil.showLongToast(nullBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }


    public void getOrderUpdateCancel(long id) {
        getV().showLoadingDialog();
        HttpRequest.getApiService().getOrderUpdateCancel(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean nullBean) {
                        getV().dismissLoadingDialog();
                        if (nullBean.getStatus() == 200) {
                            getV().getOrderUpdateCancel(nullBean);
                            ToastUtil.showLongToast(nullBean.getMessage());
                        } else {
                            ToastUtil.showLongToast(nullBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }

    /**
     * quantity is sent unchanged as the received quantity value.
     */
    public void getOrderSignQuantity(long id, String quantity) {
        getV().showLoadingDialog();
        HttpRequest.getApiService().getOrderSignQuantity(id, quantity)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean nullBean) {
                        getV().dismissLoadingDialog();
                        if (nullBean.getStatus() == 200) {
                            getV().getOrderSignQuantity(nullBean);
                            ToastUtil.showLongToast(nullBean.getMessage());
                        } else {
                            ToastUtil.showLongToast(nullBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                        // Unlike the other failure handlers here, this one also shows the error's
                        // message.
                        ToastUtil.showLongToast(error.getMessage());
                    }
                });
    }

    public void getCreateDeliveryPdf(List<Long> ids, String deliveryCompany, String deliverySn, int type) {
        getV().showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        // All ids go as one orderIds list in a single body, so one request covers several orders.
        params.put("orderIds", ids);

        HttpRequest.getApiService().getCreateDeliveryPdf(RxJavaBodyUtils.getRequestBody(params))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderPdfBean>() {
                    @Override
                    public void onNext(OrderPdfBean orderPdfBean) {
                        getV().dismissLoadingDialog();
                        if (orderPdfBean.getStatus() == 200) {
                            // type goes back to the fragment with the response.
                            getV().getCreateOrderPdf(orderPdfBean, type);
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

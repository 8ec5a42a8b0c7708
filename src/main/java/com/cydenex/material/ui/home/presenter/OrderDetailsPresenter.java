/*
 * Drives the order details screen. It loads an order, sends its deliveryCompany and deliverySn,
 * changes an item's price, cancels the order, sets an item's signed quantity, and requests a
 * delivery PDF for a list of orders. Each call goes through the same chain of API and scheduler
 * transformers plus lifecycle binding, reports a 200 status to OrderDetailsActivity, and shows
 * other statuses as toasts. The delivery and PDF requests send a JSON body that RxJavaBodyUtils
 * builds from a HashMap, while the other calls pass plain arguments.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.OrderDetailsActivity;
import com.cydenex.material.ui.home.bean.OrderDetailBean;
import com.cydenex.material.ui.home.bean.OrderPdfBean;
import com.cydenex.material.util.RxJavaBodyUtils;
import com.cydenex.material.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsActivity> {
    /**
     * Unlike the goods detail load, the server message is toasted even on success, after the data
     * has been handed to the view.
     */
    public void getOrderDetail(long orderId) {
        getV().showLoadingDialog();
        HttpRequest
                .getApiService()
                .getOrderDetail(orderId)
                .compose(XApi.<OrderDetailBean>getApiTransformer())
                .compose(XApi.<OrderDetailBean>getScheduler())
                .compose(getV().<OrderDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderDetailBean>() {
            @Override
            public void onNext(OrderDetailBean response) {
                getV().dismissLoadingDialog();
                if (response.getStatus() == 200) {
                    getV().getOrderDetail(response.getData());
                    ToastUtil.showLongToast(response.getMessage());
                } else {
                    ToastUtil.showLongToast(response.getMessage());
                }

            }

            @Override
            protected void onFail(NetError error) {
                getV().dismissLoadingDialog();
            }
        });
    }

    /**
     * deliveryCompany, deliverySn and orderId are sent together as one request body built from the
     * map. The map is typed String to Object so that the long orderId can sit next to the two
     * strings.
     */
    public void getDelivery(String deliveryCompany, String deliverySn, long orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deliveryCompany", deliveryCompany);
        params.put("deliverySn", deliverySn);
        params.put("orderId", orderId);
        HttpRequest
                .getApiService()
                .getDelivery(RxJavaBodyUtils.getRequestBody(params))
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
            // The dialog is shown only when the subscription starts, so nothing is displayed while
            // the body and chain are being built.
            @Override
            protected void onStart() {
                super.onStart();
                getV().showLoadingDialog();
            }

            @Override
            public void onNext(NullBean response) {
                getV().dismissLoadingDialog();
                // Success shows a fixed short toast instead of the server's message, while failure
                // statuses still show the server text as a short toast.
                if (response.getStatus() == 200) {
                    getV().getDelivery(response);
                    ToastUtil.showShortToast("成功");
                } else {
                    ToastUtil.showShortToast(response.getMessage());
                }

            }

            @Override
            protected void onFail(NetError error) {
                getV().dismissLoadingDialog();
            }
        });
    }

    /**
     * The item id and the new price are passed as plain arguments. Here the price is a double,
     * whereas the goods editor sends its SKU prices as BigDecimal.
     */
    public void getUpdatePrice(long orderItemId,double price) {
        getV().showLoadingDialog();
        HttpRequest
                .getApiService()
                .getUpdatePrice(orderItemId,price)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
            @Override
            public void onNext(NullBean response) {
                getV().dismissLoadingDialog();
                if (response.getStatus() == 200) {
                    getV().getUpdatePrice(response);
                    ToastUtil.showLongToast(response.getMessage());
                } else {
                    ToastUtil.showLongToast(response.getMessage());
                }
            }

            @Override
            protected void onFail(NetError error) {
                getV().dismissLoadingDialog();
            }
        });
    }

    /**
     * Cancelling needs only the order id. On success the view is told first and the server message
     * follows as a long toast.
     */
    public void getOrderUpdateCancel(long orderId) {
        getV().showLoadingDialog();
        HttpRequest
                .getApiService()
                .getOrderUpdateCancel(orderId)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
            @Override
            public void onNext(NullBean response) {
                getV().dismissLoadingDialog();
                if (response.getStatus() == 200) {
                    getV().getOrderUpdateCancel(response);
                    ToastUtil.showLongToast(response.getMessage());

                } else {
                    ToastUtil.showLongToast(response.getMessage());
                }
            }

            @Override
            protected void onFail(NetError error) {
                getV().dismissLoadingDialog();
            }
        });
    }
    /**
     * signQuantity is forwarded as the String it was given, with no parsing or range check in this
     * method.
     */
    public void getOrderSignQuantity(long orderItemId,String signQuantity) {
        getV().showLoadingDialog();
        HttpRequest
                .getApiService()
                .getOrderSignQuantity(orderItemId,signQuantity)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
            @Override
            public void onNext(NullBean response) {
                getV().dismissLoadingDialog();
                if (response.getStatus() == 200) {
                    getV().getOrderSignQuantity(response);
                    ToastUtil.showLongToast(response.getMessage());
                } else {
                    ToastUtil.showLongToast(response.getMessage());
                }
            }

            @Override
            protected void onFail(NetError error) {
                getV().dismissLoadingDialog();
            }
        });
    }
    /**
     * Only orderIds goes into the request body, so for orderIds [3, 7] the body holds just that
     * list under "orderIds". type is never sent; the subscriber captures it and returns it with
     * the response through getCreateOrderPdf, so the view gets back the same type it passed in.
     */
    public void getCreateDeliveryPdf(List<Long> orderIds,String  deliveryCompany,String  deliverySn,int type) {
        getV().showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderIds", orderIds);
        HttpRequest
                .getApiService()
                .getCreateDeliveryPdf(RxJavaBodyUtils.getRequestBody(params))
                .compose(XApi.<OrderPdfBean>getApiTransformer())
                .compose(XApi.<OrderPdfBean>getScheduler())
                .compose(getV().<OrderPdfBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderPdfBean>() {
            @Override
            public void onNext(OrderPdfBean response) {
                getV().dismissLoadingDialog();
                if (response.getStatus() == 200) {
                    getV().getCreateOrderPdf(response, type);
                    ToastUtil.showShortToast(response.getMessage());
                } else {
                    ToastUtil.showShortToast(response.getMessage());
                }
            }

            // A failed PDF request only closes the dialog, so getCreateOrderPdf is not called and
            // type is discarded.
            @Override
            protected void onFail(NetError error) {
                getV().dismissLoadingDialog();

            }
        });
    }
}

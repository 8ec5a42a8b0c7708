/*
 * Runs the network calls behind the quote details screen: requesting an SMS-style auth code for a
 * mobile number, submitting a quote against an inquiry, loading the quotes already attached to an
 * inquiry, and loading the inquiry itself. Each method follows the same chain. It builds a request
 * from HttpRequest's API service, applies XApi's response transformer and scheduler, and binds the
 * subscription to the view's lifecycle. It then checks the status field carried inside the
 * response body. Only a body status of 200 reaches a view callback; any other status is shown as a
 * toast with the server's message.
 */
package com.cydenex.material.ui.home.presenter;

import android.app.Dialog;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.BjDetailsActivity;
import com.cydenex.material.ui.home.bean.BjBean;
import com.cydenex.material.ui.home.bean.BjRelationBean;
import com.cydenex.material.ui.home.bean.SailStatic;
import com.cydenex.material.util.BeanUtils;
import com.cydenex.material.util.RxJavaBodyUtils;
import com.cydenex.material.util.ToastUtil;
import com.cydenex.material.widget.CountdownView;

import java.util.HashMap;

public class BjDetailsPresenter extends BasePresenter<BjDetailsActivity> {

    /**
     * The countdown widget is not used here; it is passed back unchanged with the response, so the
     * view callback can act on the same widget that triggered the request.
     */
    public void getAuthCode(String mobile, final CountdownView to_obtain){
        HttpRequest.getApiService().getAuthCode(mobile)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(final NullBean nullBean) {
                        if (nullBean.getStatus()==200)
                        {
                            getV().getAuthCode(nullBean,to_obtain);
                        } else
                        {
                            ToastUtil.showLongToast(nullBean.getMessage());
                        }
                    }

                    // Network failures end here with no toast and no view callback, so the caller
                    // gets no signal that the request failed.
                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /**
     * Sends a quote for one inquiry as a JSON body. The inquiry id travels as a separate argument,
     * not inside the map. The dialog is not touched here and is handed back to the view only on
     * success.
     */
    public void getXunjiaRelation(long inquiryId, String monthPrice, String price, String prepay,
                                  String supplyMobile, String note, String productName,Dialog dialog) {
        getV().showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("monthPrice", monthPrice);
        map.put("price", price);
        map.put("prepay", prepay);
        map.put("supplyMobile", supplyMobile);
        map.put("note", note);
        map.put("productName", productName);
        // The status sent with every quote is always 1; callers cannot choose it.
        map.put("status", 1);
        SailStatic json2Bean = BeanUtils.json2Bean(JSON.toJSONString(map), SailStatic.class);
        // The HashMap is turned into the request body by RxJavaBodyUtils, so the keys put above
        // are the field names the server receives.
        HttpRequest.getApiService().getXunjiaRelation(inquiryId, RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {

                    // The loading dialog is shown both before subscribing and again when the
                    // subscriber starts. Both onNext and onFail dismiss it, so every finished
                    // request closes it.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getV().showLoadingDialog();
                    }

                    @Override
                    public void onNext(final NullBean nullBean) {
                        getV().dismissLoadingDialog();
                        if (nullBean.getStatus() == 200) {
                            getV().getXunjiaRelation(nullBean,dialog);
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
     * Loads the quotes linked to an inquiry, always passing 1 as the second query argument. No
     * loading dialog is shown, and the whole response bean, not just its data, goes to the view.
     */
    public void getXunjiaRelationList(long inquiryId){
        HttpRequest.getApiService().getXunjiaRelationList(inquiryId,1)
                .compose(XApi.<BjRelationBean>getApiTransformer())
                .compose(XApi.<BjRelationBean>getScheduler())
                .compose(getV().<BjRelationBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BjRelationBean>() {
                    @Override
                    public void onNext(final BjRelationBean bjRelationBean) {
                        if (bjRelationBean.getStatus()==200)
                        {
                            getV().getXunjiaRelationList(bjRelationBean);
                        } else
                        {
                            ToastUtil.showLongToast(bjRelationBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /**
     * Loads a single inquiry by id. On success only the bean's data part reaches the view
     * callback.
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

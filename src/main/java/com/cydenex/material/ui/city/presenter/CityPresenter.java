/*
 * Fetches district data for one city and hands the response to the bound CityActivity along with
 * the requested city name.
 */
package com.cydenex.material.ui.city.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.city.activity.CityActivity;
import com.cydenex.material.util.ToastUtil;

public class CityPresenter extends BasePresenter<CityActivity> {

    public void getDistrict(final String city) {
        HttpRequest.getApiService().getDistrict(city)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // The city is passed back with the response, so the activity can match the
                        // result to the name it asked for.
                        getV().getDistrict(nullBean,city);
                    }

                    // A network error is shown; the activity gets no callback and stays open.
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showLongToast(error.getMessage());
                    }
                });
    }

}

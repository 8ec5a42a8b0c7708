/*
 * Serves the goods details screen with two requests: changing a product's publish state and
 * loading the product's details. Each shows a loading dialog before the request, runs through
 * XApi's transformer and scheduler, and is bound to the view's lifecycle. Each closes the dialog
 * on any reply or failure. A body status of 200 reaches the view, and any other status shows the
 * server message as a long toast.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.GoodsDetailsActivity;
import com.cydenex.material.ui.home.bean.ProductDetailBean;
import com.cydenex.material.util.ToastUtil;

public class GoodsDetailsPresenter extends BasePresenter<GoodsDetailsActivity> {
    /**
     * The product id and publish value are forwarded as given. The whole response bean is handed
     * to the view's product update callback.
     */
    public void getPublishStatus(long  id,int publish) {
        getV().showLoadingDialog();
        HttpRequest.getApiService().getPublishStatus(id,publish)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {

                    @Override
                    public void onNext(final NullBean messageBean) {
                        getV().dismissLoadingDialog();
                        if (messageBean.getStatus() == 200) {
                            getV().getProductUpdate(messageBean);
                        } else {
                            ToastUtil.showLongToast(messageBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }
    /**
     * Loads one product by id. On success only the data payload goes to the view.
     */
    public void getProductDetail(long id) {
        getV().showLoadingDialog();
        HttpRequest.getApiService().getProductDetail(id)
                .compose(XApi.<ProductDetailBean>getApiTransformer())
                .compose(XApi.<ProductDetailBean>getScheduler())
                .compose(getV().<ProductDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProductDetailBean>() {

                    @Override
                    public void onNext(final ProductDetailBean productDetailBean) {
                        getV().dismissLoadingDialog();
                        if (productDetailBean.getStatus() == 200) {
                            getV().getProductDetail(productDetailBean.getData());
                        } else {
                            ToastUtil.showLongToast(productDetailBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }
}

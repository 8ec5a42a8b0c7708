/*
 * Fetches pages of products for the goods sales list and changes a product's publish status. Both
 * list methods turn a Map of filter fields into JSON and then into a ProductBeans object through
 * BeanUtils.json2Bean, and send it with the page number and size. Both overloads hand the
 * response's data to the same getProductList view callback, so the fragment cannot tell which
 * overload produced a page. Status 200 counts as success and other statuses toast the server
 * message, while network failures only close the loading dialog.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.bean.ProductBeans;
import com.cydenex.material.ui.home.bean.ProductListBean;
import com.cydenex.material.ui.home.fragment.GoodsSalesFragment;
import com.cydenex.material.util.BeanUtils;
import com.cydenex.material.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class GoodsSalesFragmentPresenter extends BasePresenter<GoodsSalesFragment> {
    /**
     * This overload filters by category and publish status. Because fastjson omits null map values
     * by default, a null productCategoryId gives the same filter JSON as the three-argument
     * overload, for example only {"publishStatus":1}.
     */
    public void getProductList(Long productCategoryId, int publishStatus, int pageNum, int pageSize) {
        getV().showLoadingDialog();
        Map params = new HashMap();
        params.put("productCategoryId", productCategoryId);
        params.put("publishStatus", publishStatus);
        final ProductBeans productBeans = BeanUtils.json2Bean(JSON.toJSONString(params), ProductBeans.class);
        HttpRequest
                .getApiService()
                .getProductList(productBeans, pageNum, pageSize)
                .compose(XApi.<ProductListBean>getApiTransformer())
                .compose(XApi.<ProductListBean>getScheduler())
                .compose(getV().<ProductListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProductListBean>() {
            @Override
            public void onNext(ProductListBean response) {
                getV().dismissLoadingDialog();
                if (response.getStatus() == 200) {
                    getV().getProductList(response.getData());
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
     * Only publishStatus goes into the filter, with no category key at all. pageNum and pageSize
     * are passed through unchanged, just as in the other overload.
     */
    public void getProductList(int publishStatus, int pageNum, int pageSize) {
        getV().showLoadingDialog();
        Map params = new HashMap();
        params.put("publishStatus", publishStatus);
        final ProductBeans productBeans = BeanUtils.json2Bean(JSON.toJSONString(params), ProductBeans.class);
        HttpRequest
                .getApiService()
                .getProductList(productBeans, pageNum, pageSize)
                .compose(XApi.<ProductListBean>getApiTransformer())
                .compose(XApi.<ProductListBean>getScheduler())
                .compose(getV().<ProductListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProductListBean>() {
            @Override
            public void onNext(ProductListBean response) {
                getV().dismissLoadingDialog();
                if (response.getStatus() == 200) {
                    getV().getProductList(response.getData());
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
     * The product id and the new status are sent directly as call arguments, with no bean. Success
     * is reported through the view's getProductUpdate rather than a method of the same name, and
     * the server message is toasted on both branches.
     */
    public void getPublishStatus(long id, int publishStatus) {
        getV().showLoadingDialog();
        HttpRequest
                .getApiService()
                .getPublishStatus(id, publishStatus)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
            @Override
            public void onNext(NullBean response) {
                getV().dismissLoadingDialog();
                if (response.getStatus() == 200) {
                    getV().getProductUpdate(response);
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
}

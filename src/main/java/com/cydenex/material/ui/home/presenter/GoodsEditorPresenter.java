/*
 * Loads and saves a product for the goods editor screen: it fetches the product detail and the
 * category list, uploads an image file, and sends updates to the product's basic fields and to its
 * SKU prices and stock. Each method builds one API call and runs it through the library's API and
 * scheduler transformers and the view's lifecycle binding before subscribing. Results go back to
 * GoodsEditorActivity through methods of the same name. A response status of 200 counts as
 * success, and any other status shows the server message as a long toast.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.GoodsEditorActivity;
import com.cydenex.material.ui.home.bean.CategoryListBean;
import com.cydenex.material.ui.home.bean.ProductBean;
import com.cydenex.material.ui.home.bean.ProductDetailBean;
import com.cydenex.material.ui.home.bean.ProductSkuBean;
import com.cydenex.material.ui.home.bean.UploadFileBean;
import com.cydenex.material.util.BeanUtils;
import com.cydenex.material.util.ToastUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GoodsEditorPresenter extends BasePresenter<GoodsEditorActivity> {
    /**
     * The loading dialog is shown before the chain is built, and both onNext and onFail dismiss
     * it, so it closes whether the call answers or fails. Only the data part of the response is
     * handed to the view.
     */
    public void getProductDetail(long id) {
        getV().showLoadingDialog();
        HttpRequest
                .getApiService()
                .getProductDetail(id)
                .compose(XApi.<ProductDetailBean>getApiTransformer())
                .compose(XApi.<ProductDetailBean>getScheduler())
                .compose(getV().<ProductDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProductDetailBean>() {
            @Override
            public void onNext(ProductDetailBean response) {
                getV().dismissLoadingDialog();
                if (response.getStatus() == 200) {
                    getV().getProductDetail(response.getData());
                } else {
                    ToastUtil.showLongToast(response.getMessage());
                }
            }

            // A network or transform error only closes the dialog. No toast or view callback
            // follows, so the screen stays as it was.
            @Override
            protected void onFail(NetError error) {
                getV().dismissLoadingDialog();

            }
        });
    }


    /**
     * This call never touches the loading dialog, so it can run alongside getProductDetail without
     * closing that call's dialog early.
     */
    public void getCategoryList() {
        HttpRequest
                .getApiService()
                .getCategoryList()
                .compose(XApi.<CategoryListBean>getApiTransformer())
                .compose(XApi.<CategoryListBean>getScheduler())
                .compose(getV().<CategoryListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CategoryListBean>() {
            @Override
            public void onNext(CategoryListBean response) {
                if (response.getStatus() == 200) {
                    getV().getCategoryList(response.getData());
                } else {
                    ToastUtil.showLongToast(response.getMessage());
                }

            }

            // Failures are dropped silently: the view gets neither a category list nor a message.
            @Override
            protected void onFail(NetError error) {
            }
        });
    }

    public void upload(File file) {
        // The media type is fixed to image/png and the form field is named "file". file.getName()
        // supplies the filename in the part header.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HttpRequest
                .getApiService()
                .uploadFile(photo)
                .compose(XApi.<UploadFileBean>getApiTransformer())
                .compose(XApi.<UploadFileBean>getScheduler())
                .compose(getV().<UploadFileBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadFileBean>() {
            // The dialog is shown in onStart, which runs when the subscription starts, rather than
            // before the chain is built as in the other methods.
            @Override
            protected void onStart() {
                super.onStart();
                getV().showLoadingDialog();
            }

            @Override
            protected void onFail(NetError error) {
                getV().dismissLoadingDialog();
            }

            // Only a 200 status with non-null data reaches the view, and the original File is
            // passed back together with the server's result. Any other status or an empty data
            // part is ignored with no toast.
            @Override
            public void onNext(UploadFileBean response) {
                getV().dismissLoadingDialog();
                if (response.getStatus() == 200) {
                    if (response.getData() != null) {
                        getV().upload(file, response.getData());
                    }
                }
            }
        });
    }

    /**
     * The update body is built indirectly. The fields go into a raw Map keyed by JSON property
     * names, fastjson serializes the map, and BeanUtils.json2Bean turns that JSON into a
     * ProductBean, so each key must match the property name the bean uses. By default fastjson
     * leaves out map entries whose value is null, so a null productCategoryId or albumPic is
     * absent from the JSON rather than sent as null.
     */
    public void getGoodsUpdate(long id, String productName, Long productCategoryId, String albumPic) {
        getV().showLoadingDialog();
        Map params = new HashMap();
        params.put("name", productName);
        params.put("productCategoryId", productCategoryId);
        params.put("albumPics", albumPic);
        final ProductBean productBean = BeanUtils.json2Bean(JSON.toJSONString(params), ProductBean.class);
        HttpRequest
                .getApiService()
                .getGoodsUpdate(id, productBean)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
            @Override
            public void onNext(NullBean response) {
                getV().dismissLoadingDialog();
                // On success the view callback runs first and the server message is toasted after
                // it; the failure branch shows only the message.
                if (response.getStatus() == 200) {
                    getV().getGoodsUpdate(response);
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
     * This uses the same Map-to-JSON-to-bean route as getGoodsUpdate, here ending in a
     * ProductSkuBean, and the int stock is boxed to Integer in the map. For example, with price
     * 12.50, promotionPrice null, monthPrice 10 and stock 5, the JSON holds only price, monthPrice
     * and stock, because fastjson drops the null entry by default.
     */
    public void getGoodsUpdateSkuStock(long id, BigDecimal price, BigDecimal promotionPrice, BigDecimal monthPrice, int stock) {
        getV().showLoadingDialog();
        Map params = new HashMap();
        params.put("price", price);
        params.put("promotionPrice", promotionPrice);
        params.put("monthPrice", monthPrice);
        params.put("stock", stock);
        final ProductSkuBean productSkuBean = BeanUtils.json2Bean(JSON.toJSONString(params), ProductSkuBean.class);
        HttpRequest
                .getApiService()
                .getGoodsUpdateSkuStock(id, productSkuBean)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
            @Override
            public void onNext(NullBean response) {
                getV().dismissLoadingDialog();
                if (response.getStatus() == 200) {
                    getV().getGoodsUpdateSkuStock(response);
                    ToastUtil.showLongToast(response.getMessage());
                } else {
                    ToastUtil.showLongToast(response.getMessage());
                }
            }

            // As with the other updates, a failed call closes the dialog without a message, and
            // the view's getGoodsUpdateSkuStock is not called.
            @Override
            protected void onFail(NetError error) {
                getV().dismissLoadingDialog();

            }
        });
    }
}

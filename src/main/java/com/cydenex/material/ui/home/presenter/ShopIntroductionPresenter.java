/*
 * Saves a shop's introduction text and image field to the user profile, and uploads single image
 * files, for ShopIntroductionActivity. upload sends one file as multipart form data and returns
 * the server's result to the view together with the original File. getUserUpdate sends content and
 * otherImages together as a JSON-style request body. In this presenter the loading dialog opens in
 * the subscriber's onStart rather than before the request is built, and it closes in onNext and
 * onFail.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.ShopIntroductionActivity;
import com.cydenex.material.ui.home.bean.UploadFileBean;
import com.cydenex.material.util.RxJavaBodyUtils;
import com.cydenex.material.util.ToastUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShopIntroductionPresenter extends BasePresenter<ShopIntroductionActivity> {


    /**
     * Both fields go in one body to the shared user update endpoint. On status 200 the view gets
     * the whole NullBean and a success toast follows.
     */
    public void getUserUpdate(String content, String otherImages) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("otherImages", otherImages);
        HttpRequest.getApiService().getUserUpdate(RxJavaBodyUtils.getRequestBody(params))
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getV().showLoadingDialog();
                    }

                    @Override
                    public void onNext(NullBean msg) {
                        getV().dismissLoadingDialog();
                        if (msg.getStatus() == 200) {
                            getV().getUserUpdate(msg);
                            // The toast text here is fixed in code rather than taken from the
                            // server reply.
                            ToastUtil.showShortToast("成功");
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

    public void upload(File file) {
        // The part is labelled image/png for every file whatever its real type. The form field is
        // named "file" and carries the file's own name as the filename.
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData("file", file.getName(), imageBody);


        HttpRequest.getApiService().uploadFile(imageBodyPart)
                .compose(XApi.<UploadFileBean>getApiTransformer())
                .compose(XApi.<UploadFileBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadFileBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getV().showLoadingDialog();
                    }

                    // Unlike the other calls in this presenter, a failure shows the error's
                    // message as a long toast before closing the dialog.
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showLongToast(error.getMessage());
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(UploadFileBean msg) {
                        getV().dismissLoadingDialog();
                        // Success needs both status 200 and non-null data; otherwise the dialog
                        // just closes with no toast. The same File that was passed in is handed
                        // back alongside the returned data.
                        if (msg.getStatus() == 200 && msg.getData() != null) {
                            getV().upload(file, msg.getData());
                        }
                    }
                });
    }
}

/*
 * Presenter for the account information screen, issuing three requests: updating the logo,
 * uploading an image file and fetching the user's info. Each call takes the API service from
 * HttpRequest, applies the XApi response transformer and scheduler, and binds to the view's
 * lifecycle. A response reaches the view only with status 200; other statuses show the server's
 * message, except in upload, which drops them silently. Update and upload show the loading dialog
 * when subscribed and close it on both success and failure, while getInfo shows no dialog.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.AccountInformationActivity;
import com.cydenex.material.ui.home.bean.UploadFileBean;
import com.cydenex.material.ui.login.bean.UserBean;
import com.cydenex.material.util.RxJavaBodyUtils;
import com.cydenex.material.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountInformationPresenter extends BasePresenter<AccountInformationActivity> {



    /**
     * Sends the logo as the single "logo" field of a request body; on status 200 the view gets the
     * response and a short fixed toast appears.
     */
    public void getUserUpdate(String logo) {

        Map<String, Object> params = new HashMap<>();
        params.put("logo", logo);

        HttpRequest.getApiService().getUserUpdate(RxJavaBodyUtils.getRequestBody(params))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // onStart runs when the subscription begins, so the dialog is up before
                        // the request goes out.
                        getV().showLoadingDialog();
                    }

                    @Override
                    public void onNext(NullBean nullBean) {
                        getV().dismissLoadingDialog();
                        if (nullBean.getStatus() == 200) {
                            getV().getUserUpdate(nullBean);
                            ToastUtil.showShortToast("成功");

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


    public void upload(File file) {
        // The file is always labelled image/png, whatever its contents, and sent as form field
        // "file" under its own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HttpRequest.getApiService().uploadFile(body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe((new ApiSubscriber<UploadFileBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getV().showLoadingDialog();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showLongToast(error.getMessage());
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(UploadFileBean beans) {
                        getV().dismissLoadingDialog();
                        // A non-200 status or null data only closes the dialog, without any toast.
                        if (beans.getStatus() == 200) {
                            if (beans.getData() != null) {
                                getV().upload(beans.getData());
                            }
                        }
                    }
                }));
    }

    public void getInfo() {
        HttpRequest.getApiService().getInfo()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe((new ApiSubscriber<UserBean>() {
                    @Override
                    public void onNext(UserBean userBean) {
                        if (userBean.getStatus() == 200) {
                            getV().getInfo(userBean);
                        } else {
                            ToastUtil.showLongToast(userBean.getMessage());
                        }
                    }

                    // Failures are ignored: there is no dialog to close and no message.
                    @Override
                    protected void onFail(NetError error) {

                    }
                }));
    }
}

/*
 * Handles the receipt confirmation screen: uploading photos one at a time and then submitting the
 * signed receipt with the uploaded URLs and an optional location. Uploads go out as multipart form
 * data, and the server's result is handed back together with the image slot and picked media. This
 * lets the view match the result to the picture that produced it. The view collects those results
 * and passes them to the sign call later. Both requests use the XApi transformer and scheduler,
 * are tied to the view's lifecycle, and drive the loading dialog from subscriber start to reply.
 */
package com.cydenex.material.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.activity.ConfirmReceiptActivity;
import com.cydenex.material.ui.home.bean.UploadFileBean;
import com.cydenex.material.util.RxJavaBodyUtils;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ConfirmReceiptPresenter extends BasePresenter<ConfirmReceiptActivity> {
    /**
     * Uploads one image as a multipart field named "file". The image type and the picked image are
     * passed back to the view so it can tell which slot the returned data belongs to.
     */
    public void upload(File file,final int imgType,final LocalMedia media)
    {
        // The content type is always declared as image/png, whatever format the file really has.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        HttpRequest.getApiService().uploadFile(body)
                .compose(XApi.<UploadFileBean>getApiTransformer())
                .compose(XApi.<UploadFileBean>getScheduler())
                .compose(getV().<UploadFileBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadFileBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getV().showLoadingDialog();
                    }

                    // Unlike the sign request, a failed upload shows the error message to the user
                    // before closing the dialog.
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showLongToast(error.getMessage());
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(final UploadFileBean uploadFileBean) {
                        getV().dismissLoadingDialog();
                        // A non-200 status, or a 200 with null data, ends silently: no toast and
                        // no view callback, so the slot simply stays without an upload.
                        if (uploadFileBean.getStatus()==200)
                        {
                            if (uploadFileBean.getData()!=null)
                            {
                                getV().upload(uploadFileBean.getData(),imgType,media);
                            }
                        }
                    }
                });
    }
    /**
     * Sends the receipt details as one JSON body. The delivery note, local and other image URLs
     * are expected to be ones returned earlier by upload.
     */
    public void getUpdateSign(long orderId, String receiverName,String mobile,String address, String actualDeliveredQuantity,
                              String deliveryNoteUrl, String localUrl,List<String> otherUrlList,String lat,String lng) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("receiverName", receiverName);
        map.put("mobile", mobile);
        map.put("address", address);
        map.put("actualDeliveredQuantity", actualDeliveredQuantity);
        map.put("deliveryNoteUrl", deliveryNoteUrl);
        map.put("localUrl", localUrl);
        map.put("otherUrlList", otherUrlList);
        // Latitude and longitude are added only when non-empty, so a missing location means the
        // keys are left out of the body rather than sent as empty strings.
        if (!StringUtil.isEmpty(lat)) {
            map.put("lat", lat);
        }
        if (!StringUtil.isEmpty(lng)) {
            map.put("lng", lng);
        }
        HttpRequest.getApiService().getUpdateSign(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        getV().showLoadingDialog();
                    }

                    @Override
                    public void onNext(final NullBean nullBean) {
                        getV().dismissLoadingDialog();
                        if (nullBean.getStatus() == 200) {
                            getV().getUpdateSign(nullBean);
                            // A fixed success text is shown instead of the server's message; the
                            // server message appears only on failure.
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
}

/*
 * Drives supplier registration and profile editing for SupplierActivity: sending a verification
 * code, uploading an image, loading supply categories, and submitting either a new supplier or an
 * update. Each method issues one request through the same transformer, scheduler and lifecycle
 * chain and reports success to the activity. Upload results carry the caller's type back so the
 * activity can tell which image finished, and the category list carries back the pid it was asked
 * for. Create and update both report success through the activity's create callback.
 */
package com.cydenex.material.ui.login.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.net.HttpRequest;
import com.cydenex.material.ui.home.bean.UploadFileBean;
import com.cydenex.material.ui.login.activity.SupplierActivity;
import com.cydenex.material.ui.login.bean.SupplyCategoryListBean;
import com.cydenex.material.util.RxJavaBodyUtils;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SupplierPresenter extends BasePresenter<SupplierActivity> {

    public void getAuthCode(String phone){
        HttpRequest.getApiService()
                .getAuthCode(phone)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean regBean) {
                        if (regBean.getStatus()==200){
                            getV().getAuthCode(regBean);
                        }else {
                            ToastUtil.showLongToast(regBean.getMessage());
                        }
                    }
                });

    }

    /**
     * The file is sent as a multipart form field named file, labeled image/png whatever its real
     * format; type is never sent and is only handed back with the result.
     */
    public void upload(File file,int type){

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        HttpRequest.getApiService()
                .uploadFile(body)
                .compose(XApi.<UploadFileBean>getApiTransformer())
                .compose(XApi.<UploadFileBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadFileBean>() {

                    // The dialog is shown when the subscription starts rather than before the
                    // request is built, and is closed in onFail and onNext.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getV().showLoadingDialog();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(UploadFileBean baseBean) {
                        getV().dismissLoadingDialog();
                        // Unlike the other methods, a non-200 status or missing data is dropped
                        // silently, with no toast and no callback, though the dialog is still
                        // closed.
                        if (baseBean.getStatus()==200){
                            if (baseBean.getData()!=null){

                              // The uploaded file's data and the caller's type go back together,
                              // so upload(file, 1) ends in upload(data, 1).
                              getV().upload(baseBean.getData(),type);
                            }
                        }
                    }
                });
    }

    /**
     * Registers a new supplier with its verification code, location (lat, lng) and password.
     */
    public void create(long categoryId,String company,
                       String nickname, String mobile,String authCode,String name,
                       String address,String emall, String business,
                       String businessLicenseUrl, String otherImages,String lat, String lng,String password){
        // The fourteen values are passed by position, so their order here must match the service's
        // create parameters; authCode travels with the form.
        HttpRequest.getApiService()
                .create(categoryId,company,nickname,mobile,authCode,name,address,emall,business,businessLicenseUrl,otherImages,lat,lng,password)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean regBean) {
                        // Status 200 goes to the activity's create callback; any other status
                        // shows the server's message, and a failed request shows nothing.
                        if (regBean.getStatus()==200){
                            getV().create(regBean);
                        }else {
                            ToastUtil.showLongToast(regBean.getMessage());
                        }
                    }
                });

    }

    /**
     * pid is not sent; the full category list is requested and pid is returned to the activity
     * alongside the data.
     */
    public void getSupplyCategoryList(long pid){
        HttpRequest.getApiService()
                .getSupplyCategoryList()
                .compose(XApi.<SupplyCategoryListBean>getApiTransformer())
                .compose(XApi.<SupplyCategoryListBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<SupplyCategoryListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }
                    @Override
                    public void onNext(SupplyCategoryListBean regBean) {
                        if (regBean.getStatus()==200){
                            getV().getSupplyCategoryList(regBean.getData(),pid);
                        }else {
                            ToastUtil.showLongToast(regBean.getMessage());
                        }
                    }
                });

    }


    /**
     * Unlike create, update sends a request body built from a map and carries no auth code or
     * password.
     */
    public void update(long categoryId, String company,String nickname,String mobile, String name,String address,
                       String emall, String business, String businessLicenseUrl,String otherImages,String lat,String lng){
        // The keys become the field names of the body, so their spelling, including emall, must
        // match what the server expects.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("categoryId", categoryId);
        hashMap.put("company", company);
        hashMap.put("mobile", mobile);
        hashMap.put("name", name);
        hashMap.put("nickname", nickname);
        hashMap.put("address", address);
        hashMap.put("emall", emall);
        hashMap.put("business", business);
        hashMap.put("businessLicenseUrl", businessLicenseUrl);
        hashMap.put("otherImages", otherImages);
        // status is sent as 0 on every update.
        hashMap.put("status", 0);
        // lat and lng are added only when StringUtil.isEmpty reports them non-empty, so an update
        // without a location leaves those keys out of the body.
        if (!StringUtil.isEmpty(lat)){
            hashMap.put("lat", lat);
        }
        if (!StringUtil.isEmpty(lng)){
            hashMap.put("lng", lng);
        }
        // RxJavaBodyUtils turns the map into the request body for the profile update call.
        HttpRequest.getApiService()
                .getUserUpdate(RxJavaBodyUtils.getRequestBody(hashMap))
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean regBean) {
                        if (regBean.getStatus()==200){
                            // A successful update reuses the create callback, so the activity
                            // cannot tell from the callback which of the two requests succeeded.
                            getV().create(regBean);
                        }else {
                            ToastUtil.showLongToast(regBean.getMessage());
                        }
                    }
                });

    }

}

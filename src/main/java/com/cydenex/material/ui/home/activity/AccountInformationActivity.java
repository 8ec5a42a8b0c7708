/*
 * Account screen that loads the profile on every resume and shows its logo, nickname and
 * introduction. Clicks open the shop edit screens, password change and agreement pages, or log out
 * after a confirm dialog. Changing the avatar runs in this order: storage permission, bottom
 * popup, PictureSelector, onActivityResult, presenter upload, then upload(), which shows the image
 * and asks the presenter to update the profile. The type field set in showPop carries through this
 * flow, and only type 0 leads to an upload and an update.
 */
package com.cydenex.material.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cydenex.material.H52Activity;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.service.TagAliasOperatorHelper;
import com.cydenex.material.spCache.UserInfoManager;
import com.cydenex.material.ui.home.bean.UploadFileBean;
import com.cydenex.material.ui.home.presenter.AccountInformationPresenter;
import com.cydenex.material.ui.login.activity.ChangePasswordActivity;
import com.cydenex.material.ui.login.activity.LoginActivity;
import com.cydenex.material.ui.login.bean.UserBean;
import com.cydenex.material.util.DialogUtil;
import com.cydenex.material.util.SoftKeyBoardListener;
import com.cydenex.material.util.ToastUtil;
import com.cydenex.material.widget.CircleImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AccountInformationActivity extends BaseActivity<AccountInformationPresenter> {

    @BindView(R.id.pic_ll)
    LinearLayout pic_ll;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.pic)
    CircleImageView pic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.introduction)
    TextView introduction;

    /**
     * Replaced with the picker's result on each successful pick; only its first entry is used.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The popup currently shown, or null once closePopupWindow has dismissed it.
     */
    private PopupWindow pop;
    /**
     * Set by showPop and read in onActivityResult and upload; requestPermission(0) is the only
     * caller here, so it is 0 in this file.
     */
    private int type;
    /**
     * URL of the most recently uploaded avatar.
     */
    String picUrl;

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("账号信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means edits made on the shop name or introduction screens show
        // up when the user comes back.
        getP().getInfo();
    }

    @Override
    public AccountInformationPresenter newP() {
        return new AccountInformationPresenter();
    }

    public static void toAccountInformationActivity(Activity activity) {
        Router.newIntent(activity)
                .to(AccountInformationActivity.class)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_information_activity;
    }

    /**
     * Caches the fetched profile before showing it, so other screens reading UserInfoManager see
     * the same data. Appending "" to the name shows "null" as text instead of throwing; a missing
     * introduction leaves its line empty.
     */
    public void getInfo(UserBean bean) {
        UserInfoManager.saveUserInfo(bean);
        Glide.with(context).load(bean.getData().getLogo()).into(pic);
        name.setText(bean.getData().getNickname()+"");
        introduction.setText(bean.getData().getContent());
    }

    /**
     * One handler for all eight ids that the view binding wires to this method.
     */
    @OnClick({R.id.pic_ll, R.id.rl_left, R.id.shopIntroduction,R.id.shopName,R.id.changePassword,R.id.exit,R.id.user_agreement,R.id.privacy_agreement})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.pic_ll:
                // The keyboard is hidden first so that it does not cover the bottom popup that
                // follows.
                SoftKeyBoardListener.hideKeyboard(view);
                requestPermission(0);
                break;
            case R.id.rl_left:
                finish();
                break;
            case R.id.shopIntroduction:
                ShopIntroductionActivity.toShopIntroductionActivity(context);
                break;
            case R.id.shopName:
                ShopNameActivity.toShopNameActivity(context);
                break;
            case R.id.changePassword:
                ChangePasswordActivity.toChangePasswordActivity(context);
                break;
            case R.id.exit:
                // Logout runs only on confirm; cancel does nothing.
                DialogUtil.dialogText(context, "是否确认退出登录", new DialogUtil.DialogClickLisenter() {
                    @Override
                    public void confirm() {
                        // The push alias is removed first, then both cached entries, so
                        // getUserToken and getUserInfo return null before the login screen opens.
                        // This activity is not finished here.
                        JPushInterface.deleteAlias(context, TagAliasOperatorHelper.sequence);
                        UserInfoManager.delectUserToken();
                        UserInfoManager.delectUserInfo();
                        LoginActivity.toLoginActivity(context);
                    }

                    @Override

                    public void cancel() {

                    }
                });
                break;
            case R.id.user_agreement:
                // Both agreement pages open in the in-app web screen at fixed URLs.
                H52Activity.toH52Activity(context,"http://shop.example/yhxy/");
                break;
            case R.id.privacy_agreement:
                H52Activity.toH52Activity(context,"http://shop.example/ysxy/");
                break;
        }
    }

    private void requestPermission(final int type) {
        RxPermissions rxPermissions = new RxPermissions(context);
        // requestEach emits one Permission per requested name; with one name, accept runs once per
        // request.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            // The popup opens only once storage access is granted, and it carries
                            // the same type forward.
                            showPop(type);
                        } else {
                            // 用户拒绝了该权限
                            ToastUtil.showShortToast("拒绝");
                        }
                    }
                });
    }

    private void showPop(int type) {
        this.type = type;
        View view = View.inflate(context, R.layout.layout_bottom_dialog, null);
        TextView tvAlbum = view.findViewById(R.id.tv_album);
        TextView tvCamera = view.findViewById(R.id.tv_camera);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // Full-width popup whose height follows its content.
        pop = new PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches can dismiss the popup together with
        // setOutsideTouchable.
        pop.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // The window is dimmed to half opacity while the popup shows; the dismiss listener below
        // puts it back to 1, however the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.BottomAnimStyle);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album:
                        // Gallery pick limited to exactly one image, compressed, with 160×160
                        // thumbnails; the result comes back in onActivityResult under
                        // CHOOSE_REQUEST.
                        PictureSelector.create(context)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .previewImage(false)
                                .compress(true)
                                .glideOverride(160, 160)
                                .previewVideo(false)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_camera:
                        // The camera path uses the same request code, so one branch in
                        // onActivityResult handles both sources.
                        PictureSelector.create(context)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .glideOverride(160, 160)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_cancel:
                        break;
                }
                // Every option, cancel included, closes the popup, which also sets the window
                // opacity back to normal.
                closePopupWindow();
            }
        };
        tvAlbum.setOnClickListener(listener);
        tvCamera.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
    }

    /**
     * Safe to call twice: pop becomes null after the first dismiss, so a later call does nothing.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an unrelated request code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first pick is used, and its compressed path, since both picker calls ask
            // for compression.
            if (selectList.size() != 0) {
                File mIconFile = new File(selectList.get(0).getCompressPath());
                // The URI is only printed; the upload uses the File.
                Uri mIconUri = Uri.parse(selectList.get(0).getCompressPath());
                System.out.println(mIconUri + "----" + mIconFile.getPath());
                if (type == 0) {
                    // The presenter uploads the file and calls upload() back with the server's
                    // result.
                    getP().upload(mIconFile);
                }
            }
        }
    }

    /**
     * Upload callback: the new avatar is shown right away from the returned URL, which is then
     * sent to the presenter to update the profile.
     */
    public void upload(UploadFileBean.DataBean bean) {
        if (type == 0) {
            picUrl = bean.getUrl();
            Glide.with(context).load(bean.getUrl()).into(pic);
            getP().getUserUpdate(bean.getUrl());
        }
    }

    /**
     * The profile update result is not used here; the next onResume reloads the profile anyway.
     */
    public void getUserUpdate(NullBean bean) {

    }
}

/*
 * Runs the second step of password recovery. It reads the phone number and verification code
 * passed in as intent extras, asks for a new password twice, and sends all three through the
 * presenter. getUpdatePassword is the success callback: it deletes the stored user token, closes
 * this screen and opens LoginActivity.
 */
package com.cydenex.material.ui.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.spCache.UserInfoManager;
import com.cydenex.material.ui.login.presenter.ForgotPasswordsPresenter;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;
import com.cydenex.material.util.XEditTextUtil;

public class ForgotPasswordsActivity extends BaseActivity<ForgotPasswordsPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.password)
    XEditTextUtil password;
    @BindView(R.id.password_ok)
    XEditTextUtil password_ok;
    private String mobile_phone;//用户的手机号码
    private String code;//验证码

    @Override
    public void initData(Bundle savedInstanceState) {

        tv_title.setText("忘记密码");
        // The keys must match the ones written by toForgotPasswordsActivity; a missing extra
        // leaves the field null, and it is passed on unchanged.
        mobile_phone = getIntent().getStringExtra("mobile_phone");
        code = getIntent().getStringExtra("code");

    }

    @OnClick({R.id.rl_left, R.id.ok})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ok:
                // The checks run in order: empty password, empty confirmation, then mismatch. The
                // first failure shows its toast and returns without calling the presenter. The
                // comparison is exact, so "abc" and "abc " count as different.
                if (StringUtil.isEmpty(password.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入密码");
                    return;
                }
                if (StringUtil.isEmpty(password_ok.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入确认密码");
                    return;
                }
                if (!password.getTextEx().toString().equals(password_ok.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入密码不一致");
                    return;
                }
                getP().getUpdatePassword(mobile_phone, password.getTextEx().toString(), code);
                break;
        }
    }

    public void getUpdatePassword(NullBean bean) {

        // Deleting the token matters because LoginActivity.initData skips to MainActivity only
        // when both a token and user info are stored. Without a token, the user must sign in with
        // the new password.
        UserInfoManager.delectUserToken();
        finish();
        LoginActivity.toLoginActivity(context);

    }

    @Override
    public ForgotPasswordsPresenter newP() {
        return new ForgotPasswordsPresenter();
    }

    /**
     * 启动当前Activity
     */

    public static void toForgotPasswordsActivity(Activity activity, String mobile_phone, String code) {

        // The extra keys here are the ones initData reads back.
        Router.newIntent(activity).to(ForgotPasswordsActivity.class)
                .putString("mobile_phone", mobile_phone)   //手机号码
                .putString("code", code)   //验证码
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.forgot_passwords_activity;
    }
}

/*
 * Runs the first step of password recovery. The user enters a phone number, asks the presenter for
 * a verification code, and then moves on to ForgotPasswordsActivity with the number and the code.
 * OnClick checks its input before either action and shows a toast for the first missing field.
 * getAuthCode(NullBean) is the callback for a code request and starts a countdown on the request
 * button.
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
import com.cydenex.material.ui.login.presenter.ForgotPasswordPresenter;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;
import com.cydenex.material.util.XEditTextUtil;
import com.cydenex.material.widget.CountdownView;

public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mobile_phone)
    XEditTextUtil mobile_phone;
    @BindView(R.id.code)
    XEditTextUtil code;
    @BindView(R.id.to_obtain)
    CountdownView to_obtain;

    @Override
    public void initData(Bundle savedInstanceState) {

        tv_title.setText("忘记密码");

    }

    @OnClick({R.id.rl_left, R.id.ok, R.id.to_obtain})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ok:
                // The phone number and code are only checked for emptiness here. No request is
                // made on this tap; the pair goes to the next screen as intent extras, and that
                // screen sends them.
                if (StringUtil.isEmpty(mobile_phone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(code.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入验证码");
                    return;
                }
                ForgotPasswordsActivity.toForgotPasswordsActivity(context, mobile_phone.getTextEx().toString(), code.getTextEx().toString());
                break;
            case R.id.to_obtain:
                // A code can be requested only once a phone number is present; the return skips
                // the presenter call.
                if (StringUtil.isEmpty(mobile_phone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入手机号码");
                    return;
                }
                // The presenter receives only the phone number; the entered code plays no part in
                // this request.
                getP().getAuthCode(mobile_phone.getTextEx().toString());
                break;
        }
    }

    public void getAuthCode(NullBean bean) {
        // The bean is never read, so only the arrival of this call matters. It starts the
        // countdown on to_obtain with a total time of 60.
        to_obtain.setTotalTime(60);
        to_obtain.start();

    }

    @Override
    public ForgotPasswordPresenter newP() {
        return new ForgotPasswordPresenter();
    }

    /**
     * 启动当前Activity
     */

    public static void toForgotPasswordActivity(Activity activity) {

        // Takes no extras; the phone number and code are collected on this screen itself.
        Router.newIntent(activity).to(ForgotPasswordActivity.class)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.forgot_password_activity;
    }
}

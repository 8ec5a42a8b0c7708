/*
 * Runs the registration screen. It collects a phone number and verification code, requests the
 * code through the presenter, and opens the user and privacy agreements in H52Activity. OnClick
 * dispatches five tap targets by id, and the register button checks the phone number, the code and
 * the agreement checkbox in that order. getAuthCode is the callback after a code request and
 * starts a countdown on the request button.
 */
package com.cydenex.material.ui.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.cydenex.material.H52Activity;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.ui.login.presenter.RegisteredPresenter;
import com.cydenex.material.util.SoftKeyBoardListener;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;
import com.cydenex.material.util.XEditTextUtil;
import com.cydenex.material.widget.CountdownView;

public class RegisteredActivity extends BaseActivity<RegisteredPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mobile_phone)
    XEditTextUtil mobile_phone;
    @BindView(R.id.Verification_code)
    XEditTextUtil Verification_code;
    @BindView(R.id.checkbox)
    CheckBox checkboxs;
    @BindView(R.id.to_obtain)
    CountdownView to_obtain;
    /**
     * ok is bound to a field as well as being a click target in OnClick.
     */
    @BindView(R.id.ok)
    LinearLayout ok;

    @Override
    public void initData(Bundle savedInstanceState) {

        tv_title.setText("注册");

    }

    @OnClick({R.id.rl_left, R.id.to_obtain, R.id.ok, R.id.user_agreement, R.id.privacy_agreement})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.privacy_agreement:
                // Both agreement links open the same pages as on LoginActivity.
                H52Activity.toH52Activity(context, "http://mall.example/ysxy/");
                break;
            case R.id.user_agreement:
                H52Activity.toH52Activity(context, "http://mall.example/yhxy/");
                break;
            case R.id.rl_left:
                finish();
                break;
            case R.id.ok://注册
                // The keyboard is hidden first, so it is dismissed even when a check fails.
                SoftKeyBoardListener.hideKeyboard(v);
                if (StringUtil.isEmpty(mobile_phone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(Verification_code.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入验证码");
                    return;
                }
                // The checkbox is checked last, so an unticked box is reported only once both the
                // phone number and the code are filled in.
                if (!checkboxs.isChecked()) {
                    ToastUtil.showShortToast("请阅读并同意《用户协议》以及《隐私协议》");
                    return;
                }
                break;
            case R.id.to_obtain:
                // A code request needs only the phone number; neither the code nor the checkbox is
                // checked here.
                if (StringUtil.isEmpty(mobile_phone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入手机号码");
                    return;
                }
                getP().getAuthCode(mobile_phone.getTextEx().toString());
                break;
        }
    }

    public void getAuthCode(NullBean bean) {
        // The bean is never read. The call starts the countdown on to_obtain with a total time of
        // 60, as ForgotPasswordActivity does.
        to_obtain.setTotalTime(60);
        to_obtain.start();

    }

    @Override
    public RegisteredPresenter newP() {
        return new RegisteredPresenter();
    }

    /**
     * 启动当前Activity
     */

    public static void toRegisteredActivity(Activity activity) {

        // Takes no extras; the screen starts empty.
        Router.newIntent(activity).to(RegisteredActivity.class)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.registered_activity;
    }
}

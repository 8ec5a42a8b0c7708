/*
 * Runs the login screen, which is also the app's exit point. On start it goes straight to
 * MainActivity when both a stored token and stored user info exist; otherwise OnClick checks the
 * account, password and agreement checkbox before asking the presenter to log in. Login takes two
 * callbacks in sequence: getlogin stores the returned token and requests user info, then getInfo
 * either routes to SupplierActivity or stores the info, sets a push alias and opens MainActivity.
 * Two back presses within two seconds exit the app.
 */
package com.cydenex.material.ui.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;
import cn.jpush.android.api.JPushInterface;

import com.cydenex.material.H52Activity;
import com.cydenex.material.MainActivity;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.service.TagAliasOperatorHelper;
import com.cydenex.material.spCache.UserInfoManager;
import com.cydenex.material.ui.login.bean.TokenBean;
import com.cydenex.material.ui.login.bean.UserBean;
import com.cydenex.material.ui.login.presenter.LoginPresenter;
import com.cydenex.material.util.AppManager;
import com.cydenex.material.util.SoftKeyBoardListener;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;
import com.cydenex.material.util.XEditTextUtil;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.username)
    XEditTextUtil username;
    @BindView(R.id.password)
    XEditTextUtil password;
    @BindView(R.id.checkbox)
    CheckBox checkboxs;

    @Override
    public void initData(Bundle savedInstanceState) {

        // Both values must be present. A token without user info, the state between getlogin and a
        // stored getInfo, keeps the user on this screen.
        if (UserInfoManager.getUserToken() != null && UserInfoManager.getUserInfo() != null) {
            MainActivity.toMainActivity(context);
            finish();
        }
    }

    @OnClick({R.id.forgotPassword, R.id.ok, R.id.registered, R.id.user_agreement, R.id.privacy_agreement})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.forgotPassword://忘记密码
                ForgotPasswordActivity.toForgotPasswordActivity(context);
                break;
            case R.id.ok://登录
                // The keyboard is hidden before any check, so it is gone even when a check fails.
                SoftKeyBoardListener.hideKeyboard(v);
                if (StringUtil.isEmpty(username.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入帐号");
                    return;
                }
                if (StringUtil.isEmpty(password.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入密码");
                    return;
                }
                // Login is refused until the agreement box is ticked, and this is checked after
                // both fields are filled.
                if (!checkboxs.isChecked()) {
                    ToastUtil.showShortToast("请阅读并同意《用户协议》以及《隐私协议》");
                    return;
                }
                getP().getlogin(username.getText().toString(), password.getText().toString());
                break;
            case R.id.registered://注册账号
                // Passing null means no user data, the same value getInfo passes when its bean is
                // null.
                SupplierActivity.toSupplierActivity(context, null);
                break;
            case R.id.user_agreement://用户协议
                // Both agreement links open their page in H52Activity, the same pages
                // RegisteredActivity uses.
                H52Activity.toH52Activity(context, "http://mall.example/yhxy/");
                break;
            case R.id.privacy_agreement://隐私协议
                H52Activity.toH52Activity(context, "http://mall.example/ysxy/");
                break;
        }
    }

    public void getlogin(TokenBean bean) {
        // The token is saved first and survives even if the following info request fails. initData
        // still will not skip login then, because it also needs user info.
        UserInfoManager.saveUserToken(bean);

        getP().getInfo();
    }


    public void getInfo(UserBean bean) {


        // A null bean, or any status other than 1, sends the user to SupplierActivity with that
        // bean and returns before anything is saved. For example, status 0 leaves only the token
        // stored.
        if (bean == null || bean.getData().getStatus() != 1) {
            SupplierActivity.toSupplierActivity(context, bean);
            return;
        }

        if (null != bean) {
            //  设置别名
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            // The account's mobile number becomes the JPush alias and is registered with the
            // sequence number shared through TagAliasOperatorHelper.
            tagAliasBean.alias = bean.getData().getMobile();
            JPushInterface.setAlias(context, TagAliasOperatorHelper.sequence, tagAliasBean.alias);

        }
        // This user info, together with the token from getlogin, is what initData checks to skip
        // this screen on a later start.
        UserInfoManager.saveUserInfo(bean);
        ToastUtil.showShortToast("登录成功");
        MainActivity.toMainActivity(context);


    }


    /**
     * volatile because the Timer thread writes the flag and the UI thread reads it; being static,
     * it is shared by every LoginActivity instance.
     */
    private static volatile boolean mBackKeyPressed = false;//记录是否有首次按键


    @Override
    public void onBackPressed() {
        // Example: a press at 0 ms shows the toast and arms the flag. A press at 1500 ms finds it
        // still true and exits. A press at 2500 ms finds it reset and only shows the toast again.
        if (!mBackKeyPressed) {
            ToastUtil.showLongToast("再按一次退出程序");
            mBackKeyPressed = true;
            // The Timer thread resets the flag after 2000 ms and ends, so a second back press only
            // exits within that window.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {//延时两秒，如果超出则擦错第一次按键记录
                @Override
                public void run() {
                    mBackKeyPressed = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            // AppManager.AppExit receives this activity; the flag is not reset on this path.
            AppManager.AppExit(this);
        }

    }

    @Override
    public LoginPresenter newP() {
        return new LoginPresenter();
    }

    /**
     * 启动当前Activity
     */

    public static void toLoginActivity(Activity activity) {

        Router.newIntent(activity).to(LoginActivity.class)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }
}

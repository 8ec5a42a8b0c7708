/*
 * Shows a change-password screen with a back button and a forgot-password link in its title bar.
 * initData fills both labels, and OnClick sends the two taps either back or on to
 * ForgotPasswordActivity. newP supplies the screen's presenter, and other screens open it through
 * the static launcher.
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
import com.cydenex.material.ui.login.presenter.ChangePasswordPresenter;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @Override
    public void initData(Bundle savedInstanceState) {

        tv_title.setText("修改密码");
        // The right-hand title-bar label, set here to "Forgot password", is also the tap target
        // handled by the tv_right case below.
        tv_right.setText("忘记密码");

    }

    @OnClick({R.id.rl_left, R.id.tv_right})
    public void OnClick(View v) {

        // One handler serves both bound taps and dispatches on the view id; an id outside the two
        // cases does nothing.
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_right:
                ForgotPasswordActivity.toForgotPasswordActivity(context);
                break;
        }
    }

    @Override
    public ChangePasswordPresenter newP() {
        return new ChangePasswordPresenter();
    }

    /**
     * 启动当前Activity
     */

    public static void toChangePasswordActivity(Activity activity) {

        // The launcher puts no extras on the intent, so initData has no input to read.
        Router.newIntent(activity).to(ChangePasswordActivity.class).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.change_password_activity;
    }
}

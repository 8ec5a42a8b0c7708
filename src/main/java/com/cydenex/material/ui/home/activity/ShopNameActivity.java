/*
 * Lets the user enter a new shop name. Tapping ok checks that the box is not empty and hands the
 * name to the presenter, and getUserUpdate then closes the screen. rl_left closes the screen
 * without saving.
 */
package com.cydenex.material.ui.home.activity;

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
import com.cydenex.material.ui.home.presenter.ShopNamePresenter;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;
import com.cydenex.material.util.XEditTextUtil;

public class ShopNameActivity extends BaseActivity<ShopNamePresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.name)
    XEditTextUtil name;

    @Override
    public int getLayoutId() {
        return R.layout.shop_name_activity;
    }

    @Override
    public ShopNamePresenter newP() {
        return new ShopNamePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The name box starts empty; the current name is not loaded.
        tv_title.setText("店铺名称");
    }
    @OnClick({R.id.rl_left,R.id.ok})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ok:
                // Empty input shows a toast and returns before any request is made.
                if (StringUtil.isEmpty(name.getText().toString())){
                    ToastUtil.showShortToast("请输入名称");
                    return;
                }
                getP().getUserUpdate(name.getText().toString());
                break;
        }
    }

    /**
     * Closes the screen; the bean's content is not read.
     */
    public void getUserUpdate(NullBean bean){
        finish();
    }
    /**
     * Starts the screen with no extras.
     */
    public static void toShopNameActivity(Activity activity){
        Router.newIntent(activity).to(ShopNameActivity.class).launch();
    }
}

/*
 * Base for the app's XActivity screens, fixing their setup order. attachBaseContext wraps the
 * context with a chosen language code before anything else. onCreate registers the activity with
 * AppManager, locks it to portrait, applies the status-bar style returned by setUi and, if
 * isRegisterEventBus is true, registers with EventBus; onDestroy mirrors the EventBus step. The
 * setTitleBars overloads funnel into one private method that finds the toolbar views by id, while
 * dialogs are built lazily and reused, and each new toast replaces the previous one.
 */
package com.cydenex.material.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.ActivityCollector;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cydenex.material.R;
import com.cydenex.material.util.AppManager;
import com.cydenex.material.util.EventBusUtil;
import com.cydenex.material.util.LanguageUtil;
import com.cydenex.material.util.MyContextWrapper;
import com.cydenex.material.util.StatusBarUtil;
import com.cydenex.material.widget.WaitDialog;

public abstract class BaseActivity<P extends XPresent> extends XActivity<P> {
    //  toolbar配置
    private AppBarLayout mAppBar;
    private TextView mToolBarTitle;
    private Toolbar mToolbar;
    private LinearLayout mToolBarLeft;
    private LinearLayout mToolBarRight;
    private ImageView mToolBarRightIcon;
    private TextView mToolBarRightMsg;
    private ImageView mToolBarBack;
    //等待dialog
    private BaseDialog waitDialog;
    /**
     * Built on the first showLoadingDialog call and reused after that.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Keeps the last toast so showTs can cancel it before showing a new one.
     */
    private Toast toast;

    //沉侵式状态配置
    protected final int TRANSPARENCYBAR = 0;//透明状态栏
    /**
     * These values are what setUi may return; they are compile-time constants so setStateBarUi can
     * use them as case labels.
     */
    protected final int SETSTATUSBARCOLOR = 1;//设置状态栏颜色
    protected final int STATUSBARLIGHTMODE = 2;//设置状态栏颜色与内容（一般用于设置Window为白色背景）
    protected final int STATUSBARDARKMODE = 3;//恢复默认状态栏颜色
    protected final int TRANSPARENCYBARLIGHT = 4;//透明状态栏，字体黑色
    protected final int TRANSPARENCYBARLIGHT_WHITE = 5;//透明状态栏，字体白色

    //语言配置
    @Override
    protected void attachBaseContext(Context newBase) {
        //绑定语言，如果系统语言改变，则绑定上次选择
        String language = "ch";
        // The code defaults to "ch", and the saved language type is read only when isSameLanguage
        // is false. Type 1 gives "en", type 2 gives "zh", and any other value keeps "ch".
        if (!LanguageUtil.isSameLanguage(newBase)) {
            int languageType = LanguageUtil.getLanguageType(newBase);
            if (languageType == 1) {
                language = "en";
            } else if (languageType == 2) {
                language = "zh";
            }
        }
        // Wrapping before super means every resource lookup in this activity uses the chosen
        // locale.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, language));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // setUi runs inside super.onCreate of a subclass, so an override must not depend on fields
        // that the subclass sets later in its own onCreate.
        setStateBarUi(setUi());
        // isRegisterEventBus is read again in onDestroy, so it must return the same value both
        // times or the registration is left unbalanced.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }


    /**
     * Here the int goes into the back-icon slot, not the right icon; -1 means "leave unchanged"
     * for both icon parameters.
     */
    public void setTitleBars(String s, int iconR) {
        setTitleBars(s, null, -1, iconR, null);
    }

    public void setTitleBars(String s, final String msg, final View.OnClickListener clickListener) {
        setTitleBars(s, msg, -1, -1, clickListener);
    }

    public void setTitleBars(String s, int iconR, final View.OnClickListener clickListener) {
        setTitleBars(s, null, iconR, -1, clickListener);
    }

    public void setTitleBars(String s) {
        setTitleBars(s, null, -1, -1, null);
    }

    /**
     * Views are looked up again on each call. If the toolbar, app bar, title or back view is
     * missing from the layout, the method returns and changes nothing.
     */
    private void setTitleBars(String s, final String msg, int iconR, int BackIcon, final View.OnClickListener clickListener) {
        mAppBar = (AppBarLayout) findViewById(R.id.app_bar_layout);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolBarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        mToolBarLeft = (LinearLayout) findViewById(R.id.ll_toolbar_left);
        mToolBarRightMsg = (TextView) findViewById(R.id.tv_toolbar_right_msg);
        mToolBarRightIcon = (ImageView) findViewById(R.id.iv_toolbars_right_icon);
        mToolBarRight = (LinearLayout) findViewById(R.id.ll_toolbar_right);
        mToolBarBack = (ImageView) findViewById(R.id.iv_toolbar_back);

        if (mToolbar == null || mAppBar == null || mToolBarTitle == null || mToolBarBack == null)
            return;
        // The built-in title is cleared so that only the centred TextView shows the text.
        mToolbar.setTitle("");
        mToolBarTitle.setText(s);


        mToolBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!TextUtils.isEmpty(msg)) {
            //显示右侧文字
            mToolBarRightMsg.setText(msg);

            mToolBarRightMsg.setVisibility(View.VISIBLE);
            mToolBarRightIcon.setVisibility(View.GONE);
            //右边点击处理
            mToolBarRight.setOnClickListener(clickListener);
        }
        // When both msg and iconR are given, this branch runs second, so the icon stays visible
        // and the text is hidden. Both branches attach the same listener to the whole right area.
        if (iconR != -1) {
            mToolBarRightIcon.setImageResource(iconR);
            mToolBarRightIcon.setVisibility(View.VISIBLE);
            mToolBarRightMsg.setVisibility(View.GONE);

            //右边点击处理
            mToolBarRight.setOnClickListener(clickListener);
        }
        if (BackIcon != -1) {
            mToolBarBack.setImageResource(BackIcon);
        }
        //设置ToolBar
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            //去掉Toolbar 阴影
            ab.setElevation(0f);
            // View.setElevation exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= 21) {
                mToolbar.setElevation(0f);
            }
        }
    }

    public AppBarLayout getmAppBar() {
        return mAppBar;
    }

    @Override
    public void showTs(String str) {
        // Cancelling first means rapid calls replace the message on screen instead of queuing
        // several toasts.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void setUpTitleBar() {

    }

    /**
     * For layouts that provide their own Toolbar: setSupportActionBar must run first so
     * getSupportActionBar returns it. The back arrow then routes through onBackPressed.
     */
    protected void setToolBar(Toolbar toolBar) {
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        //显示返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolBar.setNavigationIcon(R.mipmap.com_top_back_fff_icon);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public Dialog showLoadingDialog(boolean cancelable) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(context);
        }
        // The cancelable flag is applied on every call, even when the dialog object is reused.
        return mLoadingDialog.show(cancelable);
    }

    @Override
    public Dialog showLoadingDialog() {
        return showLoadingDialog(true);
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 显示等待框
     */
    public void showWaitDialog(String message) {
        // A call made while a wait dialog is already showing does nothing, so its message is not
        // applied. closeWaitDialog clears the field, so the next call builds a fresh dialog.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(message)
                    .setAnimStyle(R.style.ScaleAnimStyle)
                    .show();
        }

    }

    /**
     * 关闭等待框
     */
    public void closeWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    //修改状态栏颜色和内容
    public void setStateBarUi(int settypes) {
        // With the default setUi, the value is 4 (TRANSPARENCYBARLIGHT), which leads to
        // transparencyBarLight. A value outside 0–5 leaves the status bar unchanged.
        switch (settypes) {
            case TRANSPARENCYBAR:
                StatusBarUtil.transparencyBar(this);
                break;
            case STATUSBARLIGHTMODE:
                //白色做背景设置黑色内容
                StatusBarUtil.statusBarLightMode(this, StatusBarUtil.androidSystem(this));
                break;
            case STATUSBARDARKMODE:
                StatusBarUtil.statusBarDarkMode(this, StatusBarUtil.androidSystem(this));
                break;
            case SETSTATUSBARCOLOR:
                //白色做背景设置黑色内容
                StatusBarUtil.StatusBarLightMode(this);
                StatusBarUtil.setStatusBarColor(this, R.color.color_ffffff);
                break;
            case TRANSPARENCYBARLIGHT:
                StatusBarUtil.transparencyBarLight(this);
                break;
            case TRANSPARENCYBARLIGHT_WHITE:
                StatusBarUtil.transparencyBarLights(this);
                break;
            default:
                new RuntimeException("The status bar does not change.");
                break;
        }
    }

    /**
     * 是否注册eventbus
     */
    protected boolean isRegisterEventBus() {
        // Subclasses that receive events override this to return true.
        return false;
    }

    /**
     * 设置Ui
     */
    protected int setUi() {
        return TRANSPARENCYBARLIGHT;
    }
}

/*
 * Shows the supplier home screen: avatar, name, introduction, fan count, preview count and five
 * order-status counters. Each display path asks MainPresenter for four things: home content,
 * supplier info, fan count and preview count. The presenter answers through the public methods
 * named after each request, and those methods fill the bound views. The same four requests are
 * made in initData, on pull-to-refresh and in every onResume. Tiles route to other screens, and
 * the order1 to order5 tiles open OrderActivity at tabs 0 to 4. A second back press within 2
 * seconds exits through AppManager, tracked by a static flag.
 */
package com.cydenex.material;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.spCache.UserInfoManager;
import com.cydenex.material.ui.home.activity.AccountInformationActivity;
import com.cydenex.material.ui.home.activity.BjActivity;
import com.cydenex.material.ui.home.activity.GoodsSalesActivity;
import com.cydenex.material.ui.home.activity.OrderActivity;
import com.cydenex.material.ui.home.activity.SalesManagementActivity;
import com.cydenex.material.ui.home.activity.StatementManagementActivity;
import com.cydenex.material.ui.home.bean.HomeBean;
import com.cydenex.material.ui.login.bean.UserBean;
import com.cydenex.material.util.AppManager;
import com.cydenex.material.util.DialogUtil;
import com.cydenex.material.util.MPermission.MPermission;
import com.cydenex.material.util.MPermission.OnMPermissionDenied;
import com.cydenex.material.util.MPermission.OnMPermissionGranted;
import com.cydenex.material.util.MPermission.OnMPermissionNeverAskAgain;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;
import com.cydenex.material.widget.CircleImageView;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.avator)
    CircleImageView avator;//头像

    @BindView(R.id.supplyName)
    TextView supplyName;//供应商名称

    @BindView(R.id.fansCount)
    TextView fansCount;//粉丝数量

    @BindView(R.id.supplyContent)
    TextView supplyContent;//供应简介

    @BindView(R.id.newOrderCount)
    TextView newOrderCount;//新订单

    @BindView(R.id.preReceiveOrderCount)
    TextView preReceiveOrderCount;//待接单数

    @BindView(R.id.preSignOrderCount)
    TextView preSignOrderCount;//待签收数

    @BindView(R.id.finishedOrderCount)
    TextView finishedOrderCount;//已完成数

    @BindView(R.id.closedOrderCount)
    TextView closedOrderCount;//已关闭数

    @BindView(R.id.previewCount)
    TextView previewCount;//总浏览数

    /**
     * Pull-to-refresh container. initData turns refresh on and load-more off.
     */
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    boolean isTelescopic = true;



    @Override
    public void initData(Bundle savedInstanceState) {
        // The permission request is only started here; the loads below are issued without waiting
        // for its answer.
        requestBasicPermission();
        mRefreshLayout.setEnableRefresh(true);//启用下拉刷新
        mRefreshLayout.setEnableLoadMore(false);//禁用加载更多

        getP().getHomeContent(context);
        getP().getInfo();
        // Needs a cached user whose data is not null. Otherwise this call chain throws before the
        // request is sent.
        getP().getSupplyFansCount(UserInfoManager.getUserInfo().getData().getId());
        getP().getSupplyPreviewCount(UserInfoManager.getUserInfo().getData().getId());

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed immediately, before the reloads, so it never waits for the
                // responses.
                refreshlayout.finishRefresh();
                getP().getHomeContent(context);
                getP().getInfo();
                getP().getSupplyFansCount(UserInfoManager.getUserInfo().getData().getId());
                getP().getSupplyPreviewCount(UserInfoManager.getUserInfo().getData().getId());

            }
        });

    }

    @Override
    protected void onResume() {
        // Reloading on every return keeps the counters current after the user visits the order or
        // sales screens.
        super.onResume();
        getP().getHomeContent(context);
        getP().getInfo();
        getP().getSupplyFansCount(UserInfoManager.getUserInfo().getData().getId());
        getP().getSupplyPreviewCount(UserInfoManager.getUserInfo().getData().getId());
    }

    /**
     * Presenter callback for a status-200 supplier info response.
     */
    public void getInfo(UserBean bean){
        // Concatenating with an empty string turns a null name into the text "null" rather than
        // throwing; a missing introduction leaves its line empty.
        supplyName.setText(""+bean.getData().getNickname());//供应商名称
        supplyContent.setText(bean.getData().getContent());
        // The listener captures this bean and is replaced on each callback, so the dialog always
        // shows the most recently loaded logo, name and introduction.
        supplyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dialogIntroduction(context, bean.getData().getLogo(), bean.getData().getNickname(), bean.getData().getContent(), new DialogUtil.DialogCancelClickLisenter() {
                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }

    /**
     * Each counter follows the same rule. When StringUtil.isEmpty reports the value empty, it
     * shows "0". A value above 999 shows "999+". Anything else is shown as is. For example, ""
     * gives "0", "42" gives "42", "999" gives "999" and "1250" gives "999+". A non-numeric string
     * such as "12a" makes Integer.parseInt throw NumberFormatException.
     */
    public void getHomeContent(HomeBean.DataBean bean){
        // skipMemoryCache(true) makes the avatar bypass Glide's memory cache on every reload. The
        // launcher icon shows while loading and on failure.
        Glide.with(context).load(bean.getAvator()).skipMemoryCache(true).placeholder(R.mipmap.ic_launcher)
          .error(R.mipmap.ic_launcher).into(avator);//头像
        //新订单
        if(StringUtil.isEmpty(bean.getNewOrderCount())){
            newOrderCount.setText("0");
        }else {
            if(Integer.parseInt(bean.getNewOrderCount())>999){
                newOrderCount.setText("999+");
            }else {
                newOrderCount.setText(""+bean.getNewOrderCount());
            }
        }
        //待接单数
        if(StringUtil.isEmpty(bean.getPreReceiveOrderCount())){
            preReceiveOrderCount.setText("0");
        }else {
            if(Integer.parseInt(bean.getPreReceiveOrderCount())>999){
                preReceiveOrderCount.setText("999+");
            }else {
                preReceiveOrderCount.setText(""+bean.getPreReceiveOrderCount());
            }
        }
        //待签收数
        if(StringUtil.isEmpty(bean.getPreSignOrderCount())){
            preSignOrderCount.setText("0");
        }else {
            if(Integer.parseInt(bean.getPreSignOrderCount())>999){
                preSignOrderCount.setText("999+");
            }else {
                preSignOrderCount.setText(""+bean.getPreSignOrderCount());
            }
        }
        //已完成数
        if(StringUtil.isEmpty(bean.getFinishedOrderCount())){
            finishedOrderCount.setText("0");
        }else {
            if(Integer.parseInt(bean.getFinishedOrderCount())>999){
                finishedOrderCount.setText("999+");
            }else {
                finishedOrderCount.setText(""+bean.getFinishedOrderCount());
            }
        }
        //已关闭数
        if(StringUtil.isEmpty(bean.getClosedOrderCount())){
            closedOrderCount.setText("0");
        }else {
            if(Integer.parseInt(bean.getClosedOrderCount())>999){
                closedOrderCount.setText("999+");
            }else {
                closedOrderCount.setText(""+bean.getClosedOrderCount());
            }
        }

    }

    public void getSupplyFansCount(NullBean bean){
        // getData is joined to the label as text, so a null value appears as "null".
        fansCount.setText("粉丝："+bean.getData());//粉丝数量
    }

    public void getSupplyPreviewCount(NullBean bean){
        previewCount.setText("总浏览量："+bean.getData());//总浏览量
    }

    /**
     * Ids are wired in MainActivity_ViewBinding. The order tile and order1 both open OrderActivity
     * at index 0. order2 to order5 open indexes 1 to 4.
     */
    @OnClick({R.id.accountInformation,R.id.order,R.id.salesManagement,R.id.statementManagement
            ,R.id.commodityManagement,R.id.order1,R.id.order2,R.id.order3,R.id.order4,R.id.order5,R.id.baojiadan
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.accountInformation://账户信息
                AccountInformationActivity.toAccountInformationActivity(context);
                break;
            case R.id.order://订单管理
                OrderActivity.toOrderActivity(context,0);
                break;
            case R.id.salesManagement://销售管理
                SalesManagementActivity.toSalesManagementActivity(context);
                break;
            case R.id.statementManagement://对账管理
                StatementManagementActivity.toStatementManagementActivity(context,0);
                break;
            case R.id.commodityManagement://商品管理
                GoodsSalesActivity.toGoodsSalesActivity(context,0);
                break;
            case R.id.order1:
                OrderActivity.toOrderActivity(context,0);
                break;
            case R.id.order2:
                OrderActivity.toOrderActivity(context,1);
                break;
            case R.id.order3:
                OrderActivity.toOrderActivity(context,2);
                break;
            case R.id.order4:
                OrderActivity.toOrderActivity(context,3);
                break;
            case R.id.order5:
                OrderActivity.toOrderActivity(context,4);
                break;
            case R.id.baojiadan://报价单
                BjActivity.toBjActivity(context);
                break;

        }
    }
    @Override
    public MainPresenter newP() {
        return new MainPresenter();
    }

    /**
     * Static, so the flag outlives this instance. Volatile, because the Timer thread clears it
     * while the UI thread reads it.
     */
    private static volatile boolean mBackKeyPressed = false;//记录是否有首次按键

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int setUi() {
        // A transparent status bar with white text, as defined in the base class.
        return TRANSPARENCYBARLIGHT_WHITE;
    }

    /**
     * 基本权限管理
     */

    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    /**
     * Requested together under code 110. The annotated handlers below listen for that same code.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * 申请基本权限
     */
    private void requestBasicPermission() {
        // Reports the current state of these permissions before the request is made.
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(MainActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermission, which calls the methods below annotated with the
        // matching request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {

    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {

    }

    public static void toMainActivity(Activity activity) {
        // Starts MainActivity through the Router from the given activity.
        Router.newIntent(activity)
                .to(MainActivity.class)
                .launch();
    }

    @Override
    public void onBackPressed() {//双击退出
        // Trace: the first press shows the toast, sets the flag and schedules a reset after 2000
        // ms. A press within that window exits. A press after the reset starts the cycle again.
        if (!mBackKeyPressed) {
            ToastUtil.showLongToast("再按一次退出程序");
            mBackKeyPressed = true;
            // Each first press starts a Timer thread, which resets the volatile flag off the UI
            // thread and then ends.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mBackKeyPressed = false;
                    // Cancelling the timer from inside its only task ends the Timer thread once
                    // the flag is cleared.
                    timer.cancel();
                }
            }, 2000);
        } else {//退出程序
            // The second press within the window closes the app through AppManager.
            AppManager.AppExit(MainActivity.this);
        }
    }
}

/*
 * Shows a list of customers to pick from. initData asks the presenter for bill members when the
 * screen opens and again on each pull-to-refresh. getBillMembers(List) then fills recycler_view,
 * or shows ll instead when the list is empty. Tapping a row opens SelectProjectActivity with that
 * row's user id, name and mobile, plus the title this screen was launched with.
 * GenerateOrderActivity_ViewBinding fills the view fields, and OnClick is reached only through the
 * listener that binding attaches to rl_left.
 */
package com.cydenex.material.ui.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.ui.home.adapter.GenerateOrderAdapter;
import com.cydenex.material.ui.home.bean.BillMembertsBean;
import com.cydenex.material.ui.home.presenter.GenerateOrderPresenter;

import java.util.List;

/**
 * 选择客户
 */
public class GenerateOrderActivity extends BaseActivity<GenerateOrderPresenter> {
    TextView tv_title;

    SmartRefreshLayout mRefreshLayout;

    RecyclerView recycler_view;

    LinearLayout ll;

    /**
     * Holds the "title" intent extra. It is null when the screen was opened through the
     * one-argument toGenerateOrderActivity, and it is passed on unchanged to
     * SelectProjectActivity.
     */
    String title;

    @Override
    public int getLayoutId() {
        return R.layout.generate_order_activity;
    }

    @Override
    public GenerateOrderPresenter newP() {
        return new GenerateOrderPresenter();
    }

    @Override
    public void initData(Bundle bundle) {
        tv_title.setText("选择客户");
        title =getIntent().getStringExtra("title");

        // finishRefresh runs before the reload is requested, so the pull indicator closes without
        // waiting for the new list.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                getP().getBillMembers();
            }
        });

        // This is the first load; each pull-to-refresh sends the same request again.
        getP().getBillMembers();
    }

    /**
     * 获取用户信息
     */
    public void getBillMembers(final List<BillMembertsBean.DataBean> bean) {
        // A null list would throw here. An empty list hides the list and shows ll; a non-empty
        // one shows the list and hides ll again.
        if (bean.size()>0){
            recycler_view.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
            // Every call builds a new layout manager and adapter, so each refresh replaces the
            // whole list rather than updating rows in place.
            recycler_view.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context,RecyclerView.VERTICAL);//添加列表的分割线
            itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
            // Only the first call adds the divider; without this check every refresh would stack
            // one more decoration on the list.
            if (recycler_view.getItemDecorationCount() == 0) {
                recycler_view.addItemDecoration(itemDecoration);
            }
            GenerateOrderAdapter generateOrderAdapter =new GenerateOrderAdapter(context,bean);
            recycler_view.setAdapter(generateOrderAdapter);
            generateOrderAdapter.setOnItemClickListener(new GenerateOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes the same list given to the adapter, so tapping row 2 reads
                    // bean.get(2); the numeric user id is turned into a String for the next
                    // screen.
                    SelectProjectActivity.toSelectProjectActivity(context,title, String.valueOf(bean.get(position).getUserId()),bean.get(position).getUsername(),bean.get(position).getUserMobile());
                }
            });
        }else {
            recycler_view.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only rl_left is handled; any other id falls through and nothing happens.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                this.finish();
                break;
        }
    }

    /**
     * 跳转
     */
    public static void toGenerateOrderActivity(Activity activity,String title) {
        Router.newIntent(activity)
                .to(GenerateOrderActivity.class)
                .putString("title",title)
                .launch();
    }

    /**
     * Launches without a title extra, which leaves title null in the new screen.
     */
    public static void toGenerateOrderActivity(Activity activity) {
        Router.newIntent(activity)
                .to(GenerateOrderActivity.class)
                .launch();
    }
}

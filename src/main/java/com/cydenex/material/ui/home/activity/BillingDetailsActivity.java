/*
 * Shows one bill's details. The launch extras give a status type and a bill id; type 0 shows a red
 * "未对账" label and any other value a gray "已对账". The id is sent to the presenter, and its callback
 * getOrderBllDetail fills in the text fields and the order list.
 */
package com.cydenex.material.ui.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.router.Router;

import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.ui.home.adapter.BillingDetailsAdapter;
import com.cydenex.material.ui.home.bean.BillDetailBean;
import com.cydenex.material.ui.home.presenter.BillingDetailsPresenter;

public class BillingDetailsActivity extends BaseActivity<BillingDetailsPresenter> {

    @BindView(R.id.iv)
    View iv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * 0 unless the launching intent says otherwise; it only chooses the status label.
     */
    private int type = 0;
    private String billId;

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("账单详情");
        // A launch without the extra falls back to 0 and shows the unreconciled label.
        type = getIntent().getIntExtra("type", 0);
        billId = getIntent().getStringExtra("billId");
        iv.setVisibility(View.VISIBLE);
        if (type == 0) {
            tv_right.setText("未对账");
            tv_right.setTextColor(context.getResources().getColor(R.color.color_ff3c3c));
        } else {
            tv_right.setText("已对账");
            tv_right.setTextColor(context.getResources().getColor(R.color.color_9a));
        }
        // billId must be a decimal string: null or any other text makes Long.parseLong throw
        // NumberFormatException.
        getP().getOrderBllDetail(Long.parseLong(billId));
    }

    @Override
    public BillingDetailsPresenter newP() {
        return new BillingDetailsPresenter();
    }

    /**
     * The bill id goes in as a String and is parsed to long in initData.
     */
    public static void toBillingDetailsActivity(Activity activity, int type, String billId) {
        Router.newIntent(activity)
                .to(BillingDetailsActivity.class)
                .putInt("type", type)
                .putString("billId", billId)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.billing_details_activity;
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    public void getOrderBllDetail(BillDetailBean.DataBean bean) {
        // Appending "" shows a missing value as the text "null" instead of throwing.
        name.setText(bean.getBillName() + "");
        price.setText("￥" + bean.getSalesAmount());
        note.setText(bean.getProjectName() + "");
        // For 3 orders holding 12 items in total this reads "3个订单，共12件商品".
        content.setText(bean.getOrderCount() + "" + "个订单，" + "共" + bean.getOrderItemCount() + "件商品");
        userName.setText(bean.getMemberName() + "  " + bean.getMemberMobile());
        time.setText(bean.getCreateTime() + "");
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_10));
        // If the detail arrives more than once, this check stops a second divider from stacking on
        // the first.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(itemDecoration);
        }
        // Each callback builds a new adapter from the bill's order list, replacing any earlier
        // one.
        BillingDetailsAdapter adapter = new BillingDetailsAdapter(context, bean.getOrderList());
        recyclerview.setAdapter(adapter);
    }
}

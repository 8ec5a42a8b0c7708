/*
 * Displays a single bill fetched by id and lets the user push it to its customer. The static
 * launcher puts the id in the "billId" extra. initData binds the views, reads that extra and asks
 * the presenter for the bill's detail, and getOrderBllDetail then fills the text fields and the
 * order list. The ok button sends the same id to the presenter's push request, and
 * getOrderPushBill closes the screen. billId is the one piece of state that loading and pushing
 * share.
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

import cn.droidlover.xdroidmvp.router.Router;

import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.ui.home.adapter.BillingDetailsAdapter;
import com.cydenex.material.ui.home.bean.BillDetailBean;
import com.cydenex.material.ui.home.presenter.SuccessfulGenerationPresenter;

/**
 * Shows one bill, like BillingDetailsActivity, with a button that pushes it to the customer.
 */
public class SuccessfulGenerationActivity extends BaseActivity<SuccessfulGenerationPresenter> {
    TextView tv_title;
    TextView name;
    TextView price;
    TextView note;
    TextView content;
    TextView userName;
    TextView time;
    RecyclerView recyclerview;

    /**
     * Kept as the raw extra string and parsed with Long.parseLong on each use, so it must be a
     * decimal number. A missing extra, or text such as "abc", throws NumberFormatException both
     * here on load and on the push.
     */
    private String billId;

    @Override
    public int getLayoutId() {
        return R.layout.successful_generation_activity;
    }

    @Override
    public SuccessfulGenerationPresenter newP() {
        return new SuccessfulGenerationPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title = findViewById(R.id.tv_title);
        name = findViewById(R.id.name);
        price = findViewById(R.id.price);
        note = findViewById(R.id.note);
        content = findViewById(R.id.content);
        userName = findViewById(R.id.userName);
        time = findViewById(R.id.time);
        recyclerview = findViewById(R.id.recyclerview);
        // Both clicks go through OnClick, which tells them apart by view id; any other id falls
        // through the switch and does nothing.
        findViewById(R.id.rl_left).setOnClickListener(this::OnClick);
        findViewById(R.id.ok).setOnClickListener(this::OnClick);

        tv_title.setText("账单详情");
        billId = getIntent().getStringExtra("billId");
        getP().getOrderBllDetail(Long.parseLong(billId));
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ok:
                getP().getOrderPushBill(Long.parseLong(billId));
                break;
        }
    }

    public void getOrderBllDetail(BillDetailBean.DataBean bean) {
        name.setText(bean.getBillName() + "");
        price.setText("￥" + bean.getSalesAmount());
        note.setText(bean.getProjectName() + "");
        // Joins the two counts into one line: orderCount "3" and orderItemCount "12" give
        // "3个订单，共12件商品". A null count prints as "null" because of the string concatenation.
        content.setText(bean.getOrderCount() + "" + "个订单，" + "共" + bean.getOrderItemCount() + "件商品");
        userName.setText(bean.getMemberName() + "  " + bean.getMemberMobile());
        time.setText(bean.getCreateTime() + "");
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_10));
        // The divider is added only while the list has no decoration, so calling this method again
        // does not stack a second divider. The layout manager and the adapter, by contrast, are
        // replaced on every call.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(itemDecoration);
        }
        recyclerview.setAdapter(new BillingDetailsAdapter(context, bean.getOrderList()));
    }

    /**
     * 推送成功；the presenter has already shown the server message.
     */
    public void getOrderPushBill(NullBean bean) {
        finish();
    }

    /**
     * The extra key "billId" must match the one initData reads, and the value must be parseable as
     * a long there.
     */
    public static void toSuccessfulGenerationActivity(Activity activity, String billId) {
        Router.newIntent(activity)
                .to(SuccessfulGenerationActivity.class)
                .putString("billId", billId)
                .launch();
    }
}

/*
 * Shows one project's orders for a member so the user can tick several and turn them into a bill,
 * or make a delivery-note PDF for a single order. Its launch extras supply the member and project
 * ids that every page request sends to the presenter. The presenter answers through
 * getOrderStatic, which appends rows to the shared list and keeps the adapter and the tick list
 * orderIds in step. Pull-to-refresh restarts at page 1, and load-more asks for the next page. The
 * ok button sends the ticked ids, and the bill and PDF replies open other screens.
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
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.ui.home.adapter.ChooseOrderAdapter;
import com.cydenex.material.ui.home.bean.OrderBillBean;
import com.cydenex.material.ui.home.bean.OrderPdfBean;
import com.cydenex.material.ui.home.bean.OrderStaticBean;
import com.cydenex.material.ui.home.presenter.ChooseOrderPresenter;
import com.cydenex.material.util.DialogUtil;
import com.cydenex.material.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseOrderActivity extends BaseActivity<ChooseOrderPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.itemName)
    TextView itemName;
    @BindView(R.id.orderAmount)
    TextView orderAmount;

    /**
     * Stays null until the first page arrives; it is built once and holds the same list object, so
     * later pages only need a notify.
     */
    ChooseOrderAdapter chooseOrderAdapter = null;

    /**
     * One-based page number: refresh resets it to 1 and load-more adds one before each request.
     */
    private int pageNum = 1;
    /**
     * Also the "last page" threshold, since a page shorter than this ends load-more.
     */
    private int pageSize = 10;

    private String title;
    private String memberId;
    private String projectId;
    private String projectName;
    private String usernames;
    private String userMobile;

    /**
     * Ids of the ticked rows, kept in step with each row's type flag by the item click listener;
     * the ok button sends this list.
     */
    private List<Long> orderIds = new ArrayList<>();
    /**
     * Rows from every loaded page in display order; refresh clears it, and each reply appends to
     * it.
     */
    List<OrderStaticBean.DataBean.OrderListBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.choose_order_activity;
    }

    @Override
    public ChooseOrderPresenter newP() {
        return new ChooseOrderPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("生成账单");

        // These keys match the ones toChooseOrderActivity puts; note that the extra "username"
        // fills usernames. memberId and projectId must parse as integers or each request throws
        // NumberFormatException.
        this.title = getIntent().getStringExtra("title");
        this.memberId = getIntent().getStringExtra("memberId");
        this.projectId = getIntent().getStringExtra("projectId");
        this.projectName = getIntent().getStringExtra("projectName");
        this.usernames = getIntent().getStringExtra("username");
        this.userMobile = getIntent().getStringExtra("userMobile");
        itemName.setText(title);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                if (list.size() > 0) {
                    list.clear();
                    orderIds.clear();
                    chooseOrderAdapter.notifyDataSetChanged();
                }
                pageNum = 1;
                // The list and the ticks are cleared before page 1 is requested, so the reply
                // replaces the rows instead of appending to them, and they start unticked.
                getP().getOrderStatic(Integer.parseInt(memberId), Integer.parseInt(projectId), pageNum, pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more spinner is closed at once, before the reply, and the next page
                // number is then requested.
                refreshLayout.finishLoadMore();
                pageNum++;
                getP().getOrderStatic(Integer.parseInt(memberId), Integer.parseInt(projectId), pageNum, pageSize);
            }
        });
        // First load with pageNum still 1; the reply lands in getOrderStatic.
        getP().getOrderStatic(Integer.parseInt(memberId), Integer.parseInt(projectId), pageNum, pageSize);
    }

    @OnClick({R.id.rl_left, R.id.ok})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ok:
                // Nothing ticked means no request: a toast is shown and the method returns.
                if (orderIds.size() <= 0) {
                    ToastUtil.showShortToast("请选择要生成的订单");
                    return;
                }
                // Sends every ticked id with the launch title and the ids as longs; the reply
                // comes back through getCreateOrderBill.
                getP().getCreateOrderBill(orderIds, title, Long.parseLong(projectId), Long.parseLong(memberId), "");
                break;
        }
    }

    /**
     * Takes one page from the presenter. The header text is rewritten from the bill totals on
     * every page, while the rows are appended.
     */
    public void getOrderStatic(OrderStaticBean orderStaticBean) {
        name.setText("" + projectName);
        content.setText(orderStaticBean.getData().getBill().getOrderCount() + "个订单");
        orderAmount.setText("" + orderStaticBean.getData().getBill().getOrderAmount());
        userName.setText(usernames + "  " + userMobile);

        for (int i = 0; i < orderStaticBean.getData().getOrderList().size(); i++) {
            list.add(orderStaticBean.getData().getOrderList().get(i));
        }

        // Only the first reply builds the layout manager and divider; the decoration-count check
        // keeps the divider from being added twice.
        if (chooseOrderAdapter == null) {
            recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_10));
            if (recyclerview.getItemDecorationCount() == 0) {
                recyclerview.addItemDecoration(dividerItemDecoration);
            }
            chooseOrderAdapter = new ChooseOrderAdapter(context, list);
            recyclerview.setAdapter(chooseOrderAdapter);
        } else {
            chooseOrderAdapter.notifyDataSetChanged();
        }
        // Set again after every page; each tap flips the row's type flag and adds or removes its
        // id, so the tick state and orderIds agree.
        chooseOrderAdapter.setOnItemClickLiener(new ChooseOrderAdapter.OnItemClickLiener() {
            @Override
            public void onItemClickLiener(int position) {
                if (list.get(position).isType()) {
                    list.get(position).setType(false);
                    // Long.valueOf makes this call remove(Object), which drops the matching id; an
                    // int argument would pick remove(int) and delete by index instead.
                    orderIds.remove(Long.valueOf(list.get(position).getId()));
                } else {
                    list.get(position).setType(true);
                    orderIds.add(Long.valueOf(list.get(position).getId()));
                }
                chooseOrderAdapter.notifyDataSetChanged();
            }
        });
        chooseOrderAdapter.setOnItemDeliveryNoteClickLiener(new ChooseOrderAdapter.OnItemDeliveryNoteClickLiener() {
            @Override
            public void onItemClickLiener(int position) {
                // Asks for a title first; the PDF request goes out only when the dialog confirms.
                DialogUtil.dialogOrderDetails(context, 2, "订单标题", "请输入订单标题", new DialogUtil.DialogConfirmClickLisenter() {
                    @Override
                    public void confirm(String orderTitle, String input1, String input2) {
                        // This local list hides the field, so only the tapped order's id is sent
                        // and the ticked selection is left alone.
                        List<Long> orderIds = new ArrayList<>();
                        orderIds.add(Long.valueOf(list.get(position).getId()));
                        getP().getCreateDeliveryPdf(orderIds, orderTitle, "", 1);
                    }
                });
            }
        });
        // A short page ends paging: with pageSize 10, a reply of 7 rows turns off load-more, while
        // a reply of exactly 10 leaves it on.
        if (orderStaticBean.getData().getOrderList().size() < pageSize) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Opens the form screen with the PDF and Excel URLs and the name from the reply; type is
     * passed through unchanged.
     */
    public void getCreateOrderPdf(OrderPdfBean bean, int type) {
        OrderFormActivity.toOrderFormActivity(context, type, bean.getData().getUrl(), bean.getData().getExcelUrl(), bean.getData().getName(), "");
    }

    /**
     * After the bill is created, moves on to the statement screen, passing 0.
     */
    public void getCreateOrderBill(OrderBillBean orderBillBean) {
        StatementManagementActivity.toStatementManagementActivity(context, 0);
    }

    /**
     * Starts this screen; each argument is stored under the extra key that initData reads back.
     */
    public static void toChooseOrderActivity(Activity activity, String title, String memberId, String projectId, String projectName, String usernames, String userMobile) {
        Router.newIntent(activity)
                .to(ChooseOrderActivity.class)
                .putString("title", title)
                .putString("memberId", memberId)
                .putString("projectId", projectId)
                .putString("projectName", projectName)
                .putString("username", usernames)
                .putString("userMobile", userMobile)
                .launch();
    }
}

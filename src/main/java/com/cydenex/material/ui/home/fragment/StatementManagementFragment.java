/*
 * Shows the bills of one type in a paged list with pull-to-refresh and load-more. initData reads
 * the type from the arguments, wires both gestures to request a page through the presenter using
 * type, pageNum and pageSize, and asks for page 0. Each loaded page reaches getBillList, which
 * appends its rows to the shared list and either builds the adapter or notifies it. Tapping a row
 * opens its details. The push button asks for confirmation and sends the row's id through the
 * presenter. getOrderPushBill then opens the success screen for that id.
 */
package com.cydenex.material.ui.home.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseFragment;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.ui.home.activity.BillingDetailsActivity;
import com.cydenex.material.ui.home.activity.SuccessfulGenerationActivity;
import com.cydenex.material.ui.home.adapter.StatementManagementAdapter;
import com.cydenex.material.ui.home.bean.BillListBean;
import com.cydenex.material.ui.home.presenter.StatementManagementFragmentPresenter;
import com.cydenex.material.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class StatementManagementFragment extends BaseFragment<StatementManagementFragmentPresenter> {

    SmartRefreshLayout mRefreshLayout;
    RecyclerView recycler_view;
    LinearLayout ll;

    /**
     * Zero-based page index: refresh resets it to 0 and each load-more raises it by one before
     * requesting, so after pages 0 and 1 the next load-more asks for page 2.
     */
    private int pageNum = 0;
    /**
     * Rows asked for per page; getBillList also compares each page's size against this to decide
     * whether more pages exist.
     */
    private int pageSize = 10;
    private int type = 0;
    /**
     * Every row loaded since the last refresh, in page order; the adapter is constructed with this
     * list and afterwards only notified, and the click listeners index into it by position.
     */
    List<BillListBean.DataBean> list = new ArrayList<>();
    public static StatementManagementFragment newInstance(int type) {
        StatementManagementFragment fragment = new StatementManagementFragment();
        // Kept in the arguments, so a fragment the system recreates lists the same type.
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is null for a fragment not made through newInstance, so this line depends
        // on that factory.
        type = getArguments().getInt("type");

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header is closed at once, before the request, rather than when data arrives.
                refreshlayout.finishRefresh();
                pageNum = 0;
                // Old rows are removed before page 0 is requested, so the new first page is not
                // appended after them; rows exist only once getBillList has set an adapter, so the
                // size check also keeps getAdapter() from being null here.
                if(list.size()>0){
                    list.clear();
                    recycler_view.getAdapter().notifyDataSetChanged();
                }
                getP().getBillList(type, pageNum, pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
                pageNum++;
                getP().getBillList(type, pageNum, pageSize);
            }
        });
        // First load, with pageNum still 0.
        getP().getBillList(type, pageNum, pageSize);

    }

    /**
     * Appends the page's rows to list; the first page builds the adapter over the whole list, later
     * pages only notify it, so the view stays where it was scrolled to.
     */
    public void getBillList(BillListBean billListBean) {

        for(int i  = 0 ; i < billListBean.getData().size() ; i++){
            list.add(billListBean.getData().get(i));
        }
        StatementManagementAdapter adapter = (StatementManagementAdapter) recycler_view.getAdapter();
        // The adapter is null only for the first page handled since the view was bound.
        if (adapter == null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recycler_view.setLayoutManager(mLayoutManager);
            DividerItemDecoration deco = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);

            deco.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_10));
            // Only one divider is added, so the gaps keep their thickness.
            if (recycler_view.getItemDecorationCount() == 0)
                recycler_view.addItemDecoration(deco);

            adapter = new StatementManagementAdapter(context, list, type);
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Both listeners are set again for every page; they read list at click time, so rows from
        // later pages resolve to the right id.
        adapter.setOnItemClickListener(new StatementManagementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                BillingDetailsActivity.toBillingDetailsActivity(context, type, String.valueOf(list.get(pos).getId()));
            }
        });

        adapter.setOnPushItemClickListener(new StatementManagementAdapter.OnPushItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Only confirm sends the push, with the id of the row at pos; cancel does nothing.
                DialogUtil.dialogText(context, "是否推送？", new DialogUtil.DialogClickLisenter() {
                    @Override
                    public void confirm() {
                        getP().getOrderPushBill(list.get(pos).getId());
                    }
                    @Override
                    public void cancel() {
                    }
                });
            }
        });
        // Example: a full page of 10 rows keeps load-more on, while 7 rows, or 0, mark the end so
        // the footer stops asking for more.
        if(billListBean.getData().size()<pageSize){
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * The response body is not used; the pushed bill's id goes to the success screen as a string.
     */
    public void getOrderPushBill(NullBean nullBean, long id) {
        SuccessfulGenerationActivity.toSuccessfulGenerationActivity(context, String.valueOf(id));

    }

    @Override
    public StatementManagementFragmentPresenter newP() {
        return new StatementManagementFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.statement_management_fragment;
    }
}

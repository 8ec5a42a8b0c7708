/*
 * Shows a paged list of inquiries in a pull-to-refresh list and opens one inquiry's details on
 * tap. initData asks the presenter for page 1, and getXunjiaList appends each result page to
 * beanList. A refresh clears the list and restarts at page 1, and loading more asks for the next
 * page. A tap asks the presenter for the full inquiry, and getXunjia takes that result and opens
 * BjDetailsActivity.
 */
package com.cydenex.material.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.ui.home.bean.BjBean;
import com.cydenex.material.ui.home.bean.BjListBean;
import com.cydenex.material.ui.home.presenter.BjPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价单: paged list of buyers' inquiries; a row loads the inquiry and opens its details.
 */
public class BjActivity extends BaseActivity<BjPresenter> {
    TextView tv_title;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView recycler_view;
    LinearLayout ll;

    /**
     * Pages start at 1; a refresh resets to 1 and loading more increments by one.
     */
    private int pageNum = 1;
    /**
     * Rows per page. It is sent with every request and is also the size below which a page counts
     * as the last.
     */
    private int pageSize = 10;
    private BjAdapter bjAdapter = null;
    /**
     * Shared with bjAdapter by reference, so appending here and notifying is enough to show new
     * rows.
     */
    private List<BjBean.DataBean> beanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.bj_activity;
    }

    @Override
    public BjPresenter newP() {
        return new BjPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("报价单");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner stops at once, not when the data arrives.
                refreshLayout.finishRefresh();
                pageNum = 1;
                // Clearing and notifying before the request removes the old rows, so page 1 is not
                // appended onto them.
                beanList.clear();
                if (bjAdapter != null) {
                    bjAdapter.notifyDataSetChanged();
                }
                getP().getXunjiaList(pageNum, pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadMore();
                // Each load-more asks for the following page; after pages 1 and 2, the next call
                // requests page 3.
                pageNum++;
                getP().getXunjiaList(pageNum, pageSize);
            }
        });
        getP().getXunjiaList(pageNum, pageSize);
    }

    /**
     * 询价列表: appends a page to beanList, which the adapter shares.
     */
    public void getXunjiaList(BjListBean.DataBean data) {
        List<BjBean.DataBean> list = data.getList();
        beanList.addAll(list);
        // The first result creates the layout manager, divider and adapter. Later results only
        // notify, so the divider is added once.
        if (bjAdapter == null) {
            recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_10));
            recycler_view.addItemDecoration(itemDecoration);
            bjAdapter = new BjAdapter(context, beanList);
            recycler_view.setAdapter(bjAdapter);
        } else {
            bjAdapter.notifyDataSetChanged();
        }
        // The list and the ll empty view swap depending on whether any rows exist.
        recycler_view.setVisibility(beanList.size() > 0 ? View.VISIBLE : View.GONE);
        ll.setVisibility(beanList.size() > 0 ? View.GONE : View.VISIBLE);
        // A page shorter than pageSize is the last one.
        if (list.size() < pageSize) {
            // With pageSize 10, a page of 7 rows ends paging. A full page of 10 leaves loading on,
            // and the next short or empty page ends it.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 询价详情 loaded: open it.
     */
    public void getXunjia(BjBean.DataBean data) {
        BjDetailsActivity.toBjDetailsActivity(context, data);
    }

    /**
     * Bound to rl_left by the binding class; other ids do nothing.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    public static void toBjActivity(Activity activity) {
        Router.newIntent(activity)
                .to(BjActivity.class)
                .launch();
    }

    /**
     * Inner class, so rows can call the enclosing activity's presenter.
     */
    public class BjAdapter extends RecyclerView.Adapter<BjAdapter.ViewHolder> {

        private Context context;
        private List<BjBean.DataBean> bean;

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.items)
            LinearLayout items;
            @BindView(R.id.productName)
            TextView productName;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.needAmount)
            TextView needAmount;
            @BindView(R.id.projectAddress)
            TextView projectAddress;

            public ViewHolder(View itemView) {
                super(itemView);
                // KnifeKit.bind fills the @BindView fields from the row view.
                KnifeKit.bind(this, itemView);
            }
        }

        public BjAdapter(Context context, List<BjBean.DataBean> bean) {
            this.bean = bean;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bj_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final BjBean.DataBean bean = this.bean.get(position);
            // Prefixing "" turns each value into text for setText.
            holder.productName.setText("" + bean.getProductName());
            holder.name.setText("" + bean.getUsername());
            holder.time.setText("" + bean.getCreateTime());
            holder.needAmount.setText("需求量：" + bean.getNeedAmount());
            holder.projectAddress.setText("项目地址：" + bean.getProjectAddress());
            // A tap asks the presenter for this inquiry by id; the details open only once
            // getXunjia is called.
            holder.items.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getP().getXunjia(bean.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }
    }
}

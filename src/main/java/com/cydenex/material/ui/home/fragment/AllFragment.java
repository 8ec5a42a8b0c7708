/*
 * Lists the orders of one status in a pull-to-refresh, paged list and sends row actions to the
 * presenter. onResume and pull-to-refresh reset to page 0, clear the shared beanList and request
 * again, while load-more asks for the next page. The presenter hands each page to getOrderList,
 * which appends it, creates the adapter on the first call and otherwise notifies it, and ends
 * paging when a page is short. The action result callbacks call autoRefresh, which reloads from
 * page 0 through the refresh listener.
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
import com.cydenex.material.ui.home.adapter.AllAdapter;
import com.cydenex.material.ui.home.bean.OrderListBean;
import com.cydenex.material.ui.home.bean.OrderPdfBean;
import com.cydenex.material.ui.home.presenter.AllFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class AllFragment extends BaseFragment<AllFragmentPresenter> {
    SmartRefreshLayout mRefreshLayout;
    RecyclerView recycler_view;
    LinearLayout ll;
    private int status;
    /**
     * Zero-based page index sent to the presenter; reset to 0 on resume and refresh, and
     * incremented on load more.
     */
    private int pageNum = 0;
    /**
     * Page size; a returned page with fewer rows than this ends paging.
     */
    private int pageSize = 10;
    AllAdapter allAdapter = null;
    /**
     * The adapter is built on this same list, so rows are appended and cleared here and the
     * adapter is then notified.
     */
    List<OrderListBean.DataBean> beanList = new ArrayList<>();
    public static AllFragment newInstance(int status){
        AllFragment allFragment = new AllFragment();
        // Kept in the arguments, so a fragment the system recreates lists the same status.
        Bundle args = new Bundle();
        args.putInt("status", status);
        allFragment.setArguments(args);
        return allFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen reloads from the first page; clearing
        // first keeps the new page from being appended after old rows.
        pageNum = 0;
        // The adapter is non-null whenever the list has rows, because getOrderList creates it
        // right after first filling the list.
        if(beanList.size()>0){
            beanList.clear();
            allAdapter.notifyDataSetChanged();
        }
        getP().getOrderList(status,pageNum,pageSize);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the value newInstance stored; a fragment built without arguments gets null here
        // and throws.
        status = getArguments().getInt("status");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stops the spinner at once, before the data arrives.
                refreshLayout.finishRefresh();
                pageNum = 0;
                if(beanList.size()>0){
                    beanList.clear();
                    allAdapter.notifyDataSetChanged();
                }
                getP().getOrderList(status,pageNum,pageSize);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadMore();
                // For example, after pages 0 and 1 are shown, the next request asks for page 2.
                pageNum++;
                getP().getOrderList(status,pageNum,pageSize);
            }
        });
    }

    public void getOrderList(List<OrderListBean.DataBean> bean) {
          // Appends rather than replaces, so a fresh load depends on the caller clearing beanList
          // first, as onResume and onRefresh do.
          for (int i = 0;i<bean.size();i++){
              beanList.add(bean.get(i));
          }
        if(allAdapter==null) {
            recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_10));
            // The count check keeps the divider from being added twice to the same RecyclerView.
            if (recycler_view.getItemDecorationCount() == 0) {
                recycler_view.addItemDecoration(itemDecoration);
            }
            allAdapter = new AllAdapter(context, beanList);
            recycler_view.setAdapter(allAdapter);
            recycler_view.setHasFixedSize(true);
            recycler_view.setNestedScrollingEnabled(false);
        }else {
            allAdapter.notifyDataSetChanged();
        }
        // With pageSize 10, a page of 7 rows marks the end; a full page of 10 leaves load more
        // open, so an exact multiple needs one more, empty request to finish.
        if(bean.size()<pageSize){
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The listeners are assigned again on every page delivery and look rows up in beanList by
        // position when clicked.
        allAdapter.setOnPriceItemClickListener(new AllAdapter.OnPriceItemClickListener() {
            @Override
            public void onItemClick(View view, int position,String price) {
               // Acts on the row's first order item; the price text must parse as a double, or
               // parseDouble throws NumberFormatException.
               getP().getUpdatePrice(beanList.get(position).getOrderItemList().get(0).getId(),Double.parseDouble(price));
            }
        });

        allAdapter.setOnDeliveryItemClickListener(new AllAdapter.OnDeliveryItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getP().getDelivery("","",beanList.get(position).getId());
            }
        });

        allAdapter.setOnConfirmGoodsItemClickListener(new AllAdapter.OnConfirmGoodsItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getP().getOrderUpdateCancel(beanList.get(position).getId());
            }
        });

        allAdapter.setOnModifyNumberItemClickListener(new AllAdapter.OnModifyNumberItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String number) {
                getP().getOrderSignQuantity(beanList.get(position).getOrderItemList().get(0).getId(),number);
            }
        });

    }

    /**
     * Once delivery is reported, requests a delivery PDF for just that one order id.
     */
    public void getDelivery(NullBean bean, long id) {
        List<Long> list= new ArrayList<>();
        list.add(id);
        getP().getCreateDeliveryPdf(list,"","",1);
    }

    public void getCreateOrderPdf(OrderPdfBean bean,int type) {
        // Reloads through the refresh listener, so the list restarts at page 0 with the changed
        // data.
        mRefreshLayout.autoRefresh();
    }

    public void getUpdatePrice(NullBean bean) {
        mRefreshLayout.autoRefresh();
    }

    public void getOrderUpdateCancel(NullBean bean) {
        mRefreshLayout.autoRefresh();
    }

    public void getOrderSignQuantity(NullBean bean) {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public AllFragmentPresenter newP() {
        return new AllFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.all_fragment;
    }
}

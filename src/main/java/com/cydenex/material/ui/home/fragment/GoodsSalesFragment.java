/*
 * Lists products for one category or for all, filtered by publish status, and lets the user put a
 * product on or take it off the shelf after a confirm dialog. newInstance stores type,
 * productCategoryId and publishStatus in fields, not in arguments. A sticky EventBus OrderssBean
 * can replace the category and type and triggers a reload. A type of 0 requests without a
 * category, and any other value requests with productCategoryId; getProductUpdate reloads the same
 * way.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseFragment;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.baseBean.OrderssBean;
import com.cydenex.material.ui.home.adapter.GoodsSalesAdapter;
import com.cydenex.material.ui.home.bean.ProductListBean;
import com.cydenex.material.ui.home.presenter.GoodsSalesFragmentPresenter;
import com.cydenex.material.util.DialogUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GoodsSalesFragment extends BaseFragment<GoodsSalesFragmentPresenter> {
    SmartRefreshLayout mRefreshLayout;
    RecyclerView recycler_view;
    LinearLayout ll;
    private long productCategoryId;
    private int publishStatus;
    /**
     * 0 lists without a category filter; any other value filters by productCategoryId. Defaults to
     * 1.
     */
    private int type = 1;
    /**
     * Never changed in this class, so only the first page is ever requested.
     */
    private int pageNum = 0;
    private int pageSize = 10;

    public static GoodsSalesFragment newInstance(int type, long productCategoryId, int publishStatus) {
        GoodsSalesFragment goodsSalesFragment = new GoodsSalesFragment();
        // Plain fields, not arguments, so a fragment the system recreates falls back to type 1,
        // category 0 and status 0.
        goodsSalesFragment.type = type;
        goodsSalesFragment.productCategoryId = productCategoryId;
        goodsSalesFragment.publishStatus = publishStatus;
        return goodsSalesFragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Because the subscription is sticky, the last posted OrderssBean is also delivered on
     * registration, even if it was posted before this fragment existed; publishStatus stays as set
     * by newInstance.
     */
    @Subscribe(sticky = true)
    public void onEvent(OrderssBean bean) {
        productCategoryId = bean.getId();
        type = bean.getType();
        if (bean.getType() == 0) {
            getP().getProductList(publishStatus, pageNum, pageSize);
        } else {
            getP().getProductList(productCategoryId, publishStatus, pageNum, pageSize);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (type == 0) {
            getP().getProductList(publishStatus, pageNum, pageSize);
        } else {
            getP().getProductList(productCategoryId, publishStatus, pageNum, pageSize);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only stops the spinner; pulling does not reload the list.
                refreshLayout.finishRefresh();
            }
        });
    }

    public void getProductList(List<ProductListBean.DataBean> bean) {
        // Runs for every response and installs a new adapter each time rather than notifying an
        // existing one.
        recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_10));
        // The count check stops later responses from stacking extra dividers.
        if (recycler_view.getItemDecorationCount() == 0) {
            recycler_view.addItemDecoration(itemDecoration);
        }
        GoodsSalesAdapter goodsSalesAdapter = new GoodsSalesAdapter(context, bean, publishStatus);
        recycler_view.setAdapter(goodsSalesAdapter);
        recycler_view.setHasFixedSize(true);
        recycler_view.setNestedScrollingEnabled(false);

        goodsSalesAdapter.setOnShelvesItemClickListener(new GoodsSalesAdapter.OnShelvesItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int publishStatus) {
                // The row's current state picks the prompt; confirming sends the other state.
                if (publishStatus==0) {
                    DialogUtil.dialogText(context, "是否上架", new DialogUtil.DialogClickLisenter() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void confirm() {
                            // bean is the list from the response that built this adapter, captured
                            // by the listener, so positions refer to that list.
                            getP().getPublishStatus(bean.get(position).getId(),1);
                        }
                    });
                } else {
                    DialogUtil.dialogText(context, "是否下架", new DialogUtil.DialogClickLisenter() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void confirm() {
                            getP().getPublishStatus(bean.get(position).getId(),0);
                        }
                    });
                }
            }
        });
    }

    /**
     * After an update it reloads like initData: all categories when type is 0, else the category.
     */
    public void getProductUpdate(NullBean bean) {
        if (type == 0) {
            getP().getProductList(publishStatus, pageNum, pageSize);
        } else {
            getP().getProductList(productCategoryId, publishStatus, pageNum, pageSize);
        }
    }

    @Override
    public GoodsSalesFragmentPresenter newP() {
        return new GoodsSalesFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_sales_fragment;
    }
}

/*
 * Lists every comment on one product. initData asks the presenter for the comments of the
 * productId extra. getComment takes the response and either fills the list or swaps it for ll when
 * there are none. The view fields and the rl_left listener come from
 * ProductEvaluationActivity_ViewBinding.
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

import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.ui.home.adapter.ProductEvaluationAdapter;
import com.cydenex.material.ui.home.bean.CommentListBean;
import com.cydenex.material.ui.home.bean.ProductDetailBean;
import com.cydenex.material.ui.home.presenter.ProductEvaluationPresenter;

import java.util.List;

/**
 * 全部评价 of one product.
 */
public class ProductEvaluationActivity extends BaseActivity<ProductEvaluationPresenter> {
    TextView tv_title;
    RecyclerView recycler_view;
    LinearLayout ll;

    @Override
    public int getLayoutId() {
        return R.layout.product_evaluation_activity;
    }

    @Override
    public ProductEvaluationPresenter newP() {
        return new ProductEvaluationPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("全部评价");
        // productId arrives as a string and is converted to a Long here, so it must hold a decimal
        // number; null or any other text throws NumberFormatException.
        getP().getComment(Long.valueOf(getIntent().getStringExtra("productId")));
    }

    public void getComment(CommentListBean response) {
        List<ProductDetailBean.DataBean.PmsCommentListBean> list = response.getData();
        // The layout manager and divider are set up only when there is something to show.
        if (list.size() > 0) {
            recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            // This drawable replaces the default divider, so its height sets the spacing between
            // rows.
            itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
            recycler_view.addItemDecoration(itemDecoration);
            recycler_view.setAdapter(new ProductEvaluationAdapter(context, list));
        } else {
            recycler_view.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
        }
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    public static void toProductEvaluationActivity(Activity activity, String productId) {
        Router.newIntent(activity)
                .to(ProductEvaluationActivity.class)
                .putString("productId", productId)
                .launch();
    }
}

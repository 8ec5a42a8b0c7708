/*
 * Loads the product category tree through the presenter and shows it in two lists: level-1
 * categories on the left, and on the right the leaf categories gathered from every level-2
 * category under the selected one. getCategoryList builds both adapters when the tree arrives.
 * Selecting on the left refills children in place. Picking a leaf or the header's right-hand text
 * posts the choice and closes the screen.
 */
package com.cydenex.material.ui.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.OrderssBean;
import com.cydenex.material.ui.home.bean.CategoryListBean;
import com.cydenex.material.ui.home.presenter.GoodsClassficationPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品分类: level-1 categories on the left, the leaf categories under the chosen one on the right.
 * A pick (or "全部") is posted as a sticky OrderssBean for GoodsSalesFragment, then the screen closes.
 */
public class GoodsClassificationActivity extends BaseActivity<GoodsClassficationPresenter> {
    TextView tv_title;
    RecyclerView recycler_view;
    RecyclerView recycler;

    private List<CategoryListBean.DataBean> bean = new ArrayList<>();
    /**
     * Shared with childAdapter by reference; showChildren refills this same list.
     */
    private List<CategoryListBean.DataBean.ChildrenBeanX.ChildrenBean> children = new ArrayList<>();
    private GoodsEditorActivity.ProductCategoryTitleAdapter titleAdapter;
    private GoodsEditorActivity.ProductCategoryTitleAdapter3 childAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.goods_classification_activity;
    }

    @Override
    public GoodsClassficationPresenter newP() {
        return new GoodsClassficationPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("商品分类");
        TextView tv_right = findViewById(R.id.tv_right);
        tv_right.setText("全部");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is 0 here because type 0 needs no category id.
                post(0, 0);
            }
        });
        getP().getCategoryList();
    }

    public void getCategoryList(List<CategoryListBean.DataBean> data) {
        // An empty tree leaves both lists without adapters, so showChildren is never reached.
        if (data.size() == 0) {
            return;
        }
        bean = data;
        // The first category starts selected, to match showChildren(0) below.
        bean.get(0).setClick(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        titleAdapter = new GoodsEditorActivity.ProductCategoryTitleAdapter(context, bean);
        recycler_view.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new GoodsEditorActivity.ProductCategoryTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing every flag before setting one keeps exactly one category marked.
                for (int i = 0; i < bean.size(); i++) {
                    bean.get(i).setClick(false);
                }
                bean.get(position).setClick(true);
                titleAdapter.notifyDataSetChanged();
                showChildren(position);
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        childAdapter = new GoodsEditorActivity.ProductCategoryTitleAdapter3(context, children);
        recycler.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new GoodsEditorActivity.ProductCategoryTitleAdapter3.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The leaf's id goes out with type 1, which filters by that id.
                post(children.get(position).getId(), 1);
            }
        });
        // This must come after childAdapter exists, because showChildren notifies it.
        showChildren(0);
    }

    /**
     * Lists every leaf category under the level-1 category at position.
     */
    private void showChildren(int position) {
        children.clear();
        // Two levels are flattened. A level-1 category with two level-2 children holding 3 and 4
        // leaves shows 7 rows.
        for (CategoryListBean.DataBean.ChildrenBeanX child : bean.get(position).getChildren()) {
            children.addAll(child.getChildren());
        }
        childAdapter.notifyDataSetChanged();
    }

    /**
     * type 0 = all categories, otherwise filter by id.
     */
    private void post(long id, int type) {
        OrderssBean orderssBean = new OrderssBean();
        orderssBean.setId(id);
        orderssBean.setType(type);
        // Posting sticky keeps the event for a subscriber that registers after this screen has
        // closed.
        EventBus.getDefault().postSticky(orderssBean);
        finish();
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    /**
     * Opened without extras; the result travels by the sticky event, not by an activity result.
     */
    public static void toGoodsClassificationActivity(Activity activity) {
        Router.newIntent(activity)
                .to(GoodsClassificationActivity.class)
                .launch();
    }
}

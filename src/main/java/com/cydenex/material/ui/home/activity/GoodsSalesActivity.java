/*
 * Pages the shop's products under a tab strip. initData builds both GoodsSalesFragment pages and
 * their titles into two lists, hands them to MyPagerAdapter, and then moves to the page given by
 * the type extra. MyPagerAdapter reads both lists by position, so they must stay the same length.
 * The view fields, and the click routing from rl_left and tv_right to OnClick, come from
 * GoodsSalesActivity_ViewBinding.
 */
package com.cydenex.material.ui.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.OrderssBean;
import com.cydenex.material.ui.home.fragment.GoodsSalesFragment;
import com.cydenex.material.ui.home.presenter.GoodsSalesPresenter;
import com.cydenex.material.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品管理: products on shelf and off shelf in two tabs. The "type" extra chooses the starting tab;
 * tv_right opens GoodsClassificationActivity to filter both tabs by category.
 */
public class GoodsSalesActivity extends BaseActivity<GoodsSalesPresenter> {

    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    TextView tv_title;
    TextView tv_right;

    /**
     * getPageTitle indexes this by page position, so it needs one entry for each fragment in
     * mFragments.
     */
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("商品管理");
        tv_right.setText("分类");
        // Defaults to 0, the 已上架 page, when the caller sets no type.
        int type = getIntent().getIntExtra("type", 0);
        // A category picked on an earlier visit is still sticky; start with all categories.
        EventBus.getDefault().removeStickyEvent(OrderssBean.class);
        // publishStatus 1 = 上架, 0 = 下架
        mTitles = new String[]{"已上架", "已下架"};
        // The page order here fixes the meaning of type: 0 opens this on-shelf page and 1 opens
        // the off-shelf page below.
        mFragments.add(GoodsSalesFragment.newInstance(0, 0, 1));
        mFragments.add(GoodsSalesFragment.newInstance(0, 0, 0));
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        // This runs after setAdapter because the pager ignores a page change while it has no
        // adapter. ViewPager clamps values out of range, so type 5 lands on page 1.
        viewPager.setCurrentItem(type);
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_right:
                GoodsClassificationActivity.toGoodsClassificationActivity(context);
                break;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in initData instead of creating one; the pager asks only
            // for pages its FragmentManager does not already hold.
            return mFragments.get(position);
        }
    }

    @Override
    public GoodsSalesPresenter newP() {
        return new GoodsSalesPresenter();
    }

    /**
     * type becomes the extra that initData uses to pick the opening page.
     */
    public static void toGoodsSalesActivity(Activity activity, int type) {
        Router.newIntent(activity)
                .to(GoodsSalesActivity.class)
                .putInt("type", type)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_sales_activity;
    }
}

/*
 * Pages bills under a tab strip, one StatementManagementFragment per tab, with titles and
 * fragments kept in two lists that MyPagerAdapter reads by position. initData looks up its own
 * views and wires rl_left and tv_right to OnClick by method reference. It then builds the pages,
 * attaches the adapter and moves to the page named by the type extra.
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
import com.cydenex.material.ui.home.fragment.StatementManagementFragment;
import com.cydenex.material.ui.home.presenter.StatementManagementPresenter;
import com.cydenex.material.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 对账管理: bills in two tabs (0 未对账, 1 已对账); the "type" extra chooses the starting tab.
 * tv_right opens the customer list to generate a new bill.
 */
public class StatementManagementActivity extends BaseActivity<StatementManagementPresenter> {
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    TextView tv_title;
    TextView tv_right;

    /**
     * mFragments must hold one fragment for each title here, since getPageTitle indexes this array
     * by page position.
     */
    private String[] mTitles = new String[]{"未对账", "已对账"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.statement_management_activity;
    }

    @Override
    public StatementManagementPresenter newP() {
        return new StatementManagementPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        findViewById(R.id.rl_left).setOnClickListener(this::OnClick);
        tv_right.setOnClickListener(this::OnClick);

        tv_title.setText("对账管理");
        tv_right.setText("生成账单");
        // Each fragment's argument equals its page position, so type 0 opens the first page and
        // type 1 the second.
        mFragments.add(StatementManagementFragment.newInstance(0));
        mFragments.add(StatementManagementFragment.newInstance(1));
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        // This follows setAdapter because the pager ignores the move without an adapter. A missing
        // extra gives 0, and values past the last page are clamped to it.
        viewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_right:
                GenerateOrderActivity.toGenerateOrderActivity(context);
                break;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows mFragments, so titles are read only for the positions it
            // holds.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the instances made in initData; the pager asks only for pages its
            // FragmentManager does not yet hold.
            return mFragments.get(position);
        }
    }

    public static void toStatementManagementActivity(Activity activity, int type) {
        Router.newIntent(activity)
                .to(StatementManagementActivity.class)
                .putInt("type", type)
                .launch();
    }
}

/*
 * Shows orders in five tabs, one AllFragment per status index from 0 to 4, in a ViewPager tied to
 * a SlidingTabLayout. The type extra picks the opening tab, and an EventBus event with code 2
 * switches tabs from elsewhere in the app. When state is 10, both the toolbar back button and the
 * system back go to MainActivity instead of just finishing.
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

import com.cydenex.material.MainActivity;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.EventBean;
import com.cydenex.material.ui.home.fragment.AllFragment;
import com.cydenex.material.ui.home.presenter.OrderPresenter;
import com.cydenex.material.widget.tablayout.SlidingTabLayout;
import com.cydenex.material.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity<OrderPresenter> {

  SlidingTabLayout tabLayout;
  ViewPager viewPager;
  TextView tv_title;

  /**
   * Titles line up by index with mFragments, so the title at index i labels the fragment for
   * status i.
   */
  private String[] mTitles;
  private MyPagerAdapter mAdapter;
  private ArrayList<Fragment> mFragments = new ArrayList<>();

  /**
   * Opening tab, taken from the intent.
   */
  private int type = 0;
  /**
   * Also read from the type extra; only the value 10 changes back navigation.
   */
  private int state = 0;

  @Override
  public void initData(Bundle savedInstanceState) {
    tv_title.setText("订单管理");
    type = getIntent().getIntExtra("type", 0);
    state = getIntent().getIntExtra("type", state);
    mTitles = new String[]{"已下单", "待收货", "待签收", "已完成", "已取消"};
    // Each argument equals the fragment's tab position, which event codes and the type extra rely
    // on.
    mFragments.add(AllFragment.newInstance(0));
    mFragments.add(AllFragment.newInstance(1));
    mFragments.add(AllFragment.newInstance(2));
    mFragments.add(AllFragment.newInstance(3));
    mFragments.add(AllFragment.newInstance(4));
    mAdapter = new MyPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(mAdapter);
    tabLayout.setViewPager(viewPager);
    // ViewPager clamps an out-of-range value to the nearest valid page.
    viewPager.setCurrentItem(type);
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // Tab taps move the pager; reselecting the current tab does nothing.
        viewPager.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {

      }
    });
  }

  public void OnClick(View v) {
    switch (v.getId()) {
      case R.id.rl_left:
        // State 10 goes to MainActivity rather than back to the previous screen.
        if (state == 10) {
          MainActivity.toMainActivity(context);
        } else {
          finish();
        }
        break;
    }
  }

  @Override
  public void onBackPressed() {
    if (state == 10) {
      MainActivity.toMainActivity(context);
    } else {
      finish();
    }
  }

  /**
   * Runs on the main thread because it changes the pager. Only code 2 is handled, and getNum is
   * the tab index to show. It receives events because isRegisterEventBus returns true.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Jump(EventBean bean) {
    switch (bean.getCode()) {
      case 2:
        viewPager.setCurrentItem(bean.getNum());
        break;
    }
  }

  /**
   * Serves the outer lists; all five fragments are created up front in initData, so getItem only
   * looks them up.
   */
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
      return mFragments.get(position);
    }
  }

  @Override
  public OrderPresenter newP() {
    return new OrderPresenter();
  }

  @Override
  public boolean isRegisterEventBus() {
    return true;
  }

  /**
   * The type argument picks the opening tab and, through the same extra, also sets state.
   */
  public static void toOrderActivity(Activity context, int type) {
    Router.newIntent(context)
            .to(OrderActivity.class)
            .putInt("type", type)
            .launch();
  }

  @Override
  public int getLayoutId() {
    return R.layout.order_activity;
  }
}

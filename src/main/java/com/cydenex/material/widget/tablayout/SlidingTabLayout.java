/*
 * Adapts the support TabLayout to this package's two-method tab listener.
 */
package com.cydenex.material.widget.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.cydenex.material.widget.tablayout.listener.OnTabSelectListener;

/**
 * ViewPager的标签栏：标题取自PagerAdapter.getPageTitle，指示器跟随翻页，点击标签切换页面
 */
public class SlidingTabLayout extends TabLayout {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // setupWithViewPager builds the tabs from the pager's adapter and links selection both
        // ways.
        setupWithViewPager(viewPager);
    }

    public void setOnTabSelectListener(final OnTabSelectListener listener) {
        // Each call adds another listener rather than replacing the last, so every listener passed
        // in receives the events; unselect events are dropped.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                listener.onTabSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                listener.onTabReselect(tab.getPosition());
            }
        });
    }
}

/*
 * Declares an activity typed to GeneratedBillsPresenter; its layout id is 0, its presenter factory
 * returns null and its initData does nothing.
 */
package com.cydenex.material.ui.home.activity;

import android.os.Bundle;

import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.ui.home.presenter.GeneratedBillsPresenter;

public class GeneratedBillsActivity extends BaseActivity<GeneratedBillsPresenter> {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public GeneratedBillsPresenter newP() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {

    }
}

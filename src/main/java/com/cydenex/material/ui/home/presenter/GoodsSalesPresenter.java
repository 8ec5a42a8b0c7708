/*
 * Binds GoodsSalesActivity to the base presenter and adds no requests of its own.
 */
package com.cydenex.material.ui.home.presenter;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.ui.home.activity.GoodsSalesActivity;

public class GoodsSalesPresenter extends BasePresenter<GoodsSalesActivity> {

}

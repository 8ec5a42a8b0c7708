/*
 * Binds OrderActivity to the base presenter and declares nothing else.
 */
package com.cydenex.material.ui.home.presenter;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.ui.home.activity.OrderActivity;

public class OrderPresenter extends BasePresenter<OrderActivity> {
}

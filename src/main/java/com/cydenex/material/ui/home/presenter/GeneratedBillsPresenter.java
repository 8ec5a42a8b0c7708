/*
 * Binds GeneratedBillsActivity to BasePresenter and adds no methods of its own.
 */
package com.cydenex.material.ui.home.presenter;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.ui.home.activity.GeneratedBillsActivity;

public class GeneratedBillsPresenter extends BasePresenter<GeneratedBillsActivity> {
}

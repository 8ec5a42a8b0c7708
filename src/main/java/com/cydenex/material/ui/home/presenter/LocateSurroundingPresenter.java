/*
 * Binds LocateSurroundingActivity to the base presenter without adding any requests or state.
 */
package com.cydenex.material.ui.home.presenter;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.ui.home.activity.LocateSurroundingActivity;

public class LocateSurroundingPresenter extends BasePresenter<LocateSurroundingActivity> {
}

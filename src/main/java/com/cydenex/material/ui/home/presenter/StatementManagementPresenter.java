/*
 * Presenter for StatementManagementActivity that declares no members beyond what BasePresenter
 * provides.
 */
package com.cydenex.material.ui.home.presenter;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.ui.home.activity.StatementManagementActivity;

public class StatementManagementPresenter extends BasePresenter<StatementManagementActivity> {

}

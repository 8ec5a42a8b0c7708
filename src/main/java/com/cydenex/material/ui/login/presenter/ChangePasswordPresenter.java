/*
 * Presenter for ChangePasswordActivity that adds no requests or state beyond BasePresenter.
 */
package com.cydenex.material.ui.login.presenter;

import com.cydenex.material.base.BasePresenter;
import com.cydenex.material.ui.login.activity.ChangePasswordActivity;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordActivity> {

}

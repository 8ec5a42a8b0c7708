/*
 * Empty presenter that ties H52Activity to the base presenter.
 */
package com.cydenex.material;

import com.cydenex.material.base.BasePresenter;

public class H52Presenter extends BasePresenter<H52Activity> {
}

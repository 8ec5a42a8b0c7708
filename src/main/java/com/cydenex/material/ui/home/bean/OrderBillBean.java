package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

/**
 * Response of bill creation; only status and message are read.
 */
public class OrderBillBean extends BaseBean {
}

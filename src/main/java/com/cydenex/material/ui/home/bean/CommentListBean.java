package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Comments on one product, same items as the product detail's comment list.
 */
public class CommentListBean extends BaseBean {

    /**
     * Reuses the detail's comment item type, so a field added there changes both responses.
     */
    private List<ProductDetailBean.DataBean.PmsCommentListBean> data;

    public List<ProductDetailBean.DataBean.PmsCommentListBean> getData() {
        return data;
    }
}

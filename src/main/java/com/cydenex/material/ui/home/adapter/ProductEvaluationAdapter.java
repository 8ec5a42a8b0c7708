/*
 * Shows product comments in a RecyclerView, one goods_product_evaluation_item row per comment. The
 * list given to the constructor is kept by reference and read on every bind and count, so a caller
 * who changes it must notify the adapter. Each bind fills nickname, picture, text and time from
 * one comment and hides the rating bar and the nested list.
 */
package com.cydenex.material.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.cydenex.material.R;
import com.cydenex.material.ui.home.bean.ProductDetailBean;
import com.cydenex.material.util.UIUtils;
import com.cydenex.material.widget.CornerTransform;
import com.cydenex.material.widget.xlhratingbar.XLHRatingBar;

import java.util.List;

public class ProductEvaluationAdapter extends RecyclerView.Adapter<ProductEvaluationAdapter.ViewHolder>{

    private List<ProductDetailBean.DataBean.PmsCommentListBean> bean;
    private Context context;

    public ProductEvaluationAdapter(Context context, List<ProductDetailBean.DataBean.PmsCommentListBean> bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public ProductEvaluationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_product_evaluation_item, parent, false);
        return new ProductEvaluationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductEvaluationAdapter.ViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount() - 1, so this reads the comment
        // for the row being shown.
        ProductDetailBean.DataBean.PmsCommentListBean comment = bean.get(position);
        holder.name.setText(comment.getMemberNickName());

        // The radius is 0 dp converted to pixels, so whatever CornerTransform draws uses a zero
        // radius.
        CornerTransform cornerTransform = new CornerTransform(context, UIUtils.dip2px(context,0));
        cornerTransform.setExceptCorner(false, false, false, false);

        // Concatenating with an empty string turns a null picture into the text "null" rather than
        // null. A failed load shows the same image as the placeholder, and skipping the memory
        // cache makes Glide fetch again on each bind.
        Glide.with(context)
                .load(""+comment.getPics())
                .skipMemoryCache(true)//不使用内存缓存
                .placeholder(R.mipmap.ic_buutton9)
                .error(R.mipmap.ic_buutton9)
                .transform(cornerTransform)
                .into(holder.pic);


        // Both are hidden on every bind, so a recycled row never shows a rating or nested list
        // from an earlier use.
        holder.rating.setVisibility(View.GONE);
        holder.recycler_view.setVisibility(View.GONE);

        // A null content or time shows as the text "null".
        holder.content.setText(""+comment.getContent());
        holder.time.setText(""+comment.getCreateTime());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.rating)
        XLHRatingBar rating;
        @BindView(R.id.recycler_view)
        RecyclerView recycler_view;
        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the constructor's list directly; a null list makes this throw.
        return bean.size();
    }

}

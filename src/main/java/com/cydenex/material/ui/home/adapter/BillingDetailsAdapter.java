/*
 * Shows a list of bill orders, one row per OrderListBean, each with the project, order time,
 * receiver details and a nested vertical list of that order's items. onCreateViewHolder inflates
 * the billing_details_item row, and its ViewHolder binds the views. onBindViewHolder fills those
 * views and gives every row a fresh BillingDetailsItemAdapter over the order's item list and the
 * order id, which the inner rows use to open order details. The list passed in is read directly,
 * and its size drives getItemCount.
 */
package com.cydenex.material.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.cydenex.material.R;
import com.cydenex.material.ui.home.bean.BillDetailBean;

import java.util.List;

public class BillingDetailsAdapter extends RecyclerView.Adapter<BillingDetailsAdapter.ViewHolder> {
    /**
     * The backing list is held by reference rather than copied. It must be non-null, and changes
     * to it only show on screen after the caller notifies the adapter.
     */
    private List<BillDetailBean.DataBean.OrderListBean> bean;
    private Context context;

    public BillingDetailsAdapter(Context context, List<BillDetailBean.DataBean.OrderListBean> bean) {
        this.bean = bean;
        this.context = context;

    }


    @NonNull
    @Override
    public BillingDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.billing_details_item, parent, false);
        return new BillingDetailsAdapter.ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull final BillingDetailsAdapter.ViewHolder holder, int position) {
        final BillDetailBean.DataBean.OrderListBean orderListBean = bean.get(position);
        holder.name.setText("所属项目：" + orderListBean.getProjectName());
        // Visibility is set on every bind because holders are recycled: in every row the state
        // label stays hidden and the choose image stays shown.
        holder.state.setVisibility(View.GONE);
        holder.choose.setVisibility(View.VISIBLE);
        holder.createTime.setText("下单时间：" + orderListBean.getCreateTime());
        // Prefixing with "" turns the getter result into text, so a null value appears as the word
        // null.
        holder.receiverName.setText("" + orderListBean.getReceiverName());
        holder.receiverPhone.setText("" + orderListBean.getReceiverPhone());
        // Province, city, region and detail address are joined with single spaces.
        holder.receiverDetailAddress.setText(orderListBean.getReceiverProvince() + " " + orderListBean.getReceiverCity() + " " + orderListBean.getReceiverRegion() + " " + orderListBean.getReceiverDetailAddress());
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A new inner adapter and layout manager are created on each bind. The order id travels
        // with them, so every item row of this order opens the same order.
        BillingDetailsItemAdapter itemAdapter = new BillingDetailsItemAdapter(context, orderListBean.getOrderItemList(), orderListBean.getId());
        holder.recyclerview.setAdapter(itemAdapter);
        holder.recyclerview.setHasFixedSize(true);
        // hasFixedSize tells the inner list that changes to its items do not change its own size.
        // With nested scrolling off, it does not take part in nested scrolling with the outer
        // list.
        holder.recyclerview.setNestedScrollingEnabled(false);


    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws here.
        return bean.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.items)
        LinearLayout items;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.choose_bn)
        LinearLayout choose_bn;
        @BindView(R.id.choose)
        ImageView choose;
        @BindView(R.id.createTime)
        TextView createTime;
        @BindView(R.id.receiverName)
        TextView receiverName;
        @BindView(R.id.receiverPhone)
        TextView receiverPhone;
        @BindView(R.id.receiverDetailAddress)
        TextView receiverDetailAddress;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        public ViewHolder(View itemView) {
            super(itemView);
            // KnifeKit.bind fills the annotated fields from itemView. It must run in the
            // constructor because onBindViewHolder reads those fields without null checks.
            KnifeKit.bind(this, itemView);
        }
    }


    /**
     * A callback that receives an adapter position.
     */
    public interface OnItemClickLiener {
        void onItemClickLiener(int position);
    }

    /**
     * The callback kept by setOnItemClickLiener, typed with ChooseOrderAdapter's interface.
     */
    private ChooseOrderAdapter.OnItemClickLiener mOnItemClickLiener;

    public void setOnItemClickLiener(ChooseOrderAdapter.OnItemClickLiener onItemClickLiener) {
        this.mOnItemClickLiener = onItemClickLiener;
    }
}

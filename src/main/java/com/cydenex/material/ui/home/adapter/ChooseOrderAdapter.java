/*
 * Lists orders for selection, one all_item row per OrderListBean, showing the project, order time,
 * receiver, a selection icon and a nested list of the order's items. Selection state lives in each
 * bean's isType flag and is only read here. A tap on the choose area or on the delivery-note area
 * reports the row position to the matching listener set from outside. Each bind creates a
 * ChooseOrderItemAdapter with the order's items and id, so item rows can open that order's
 * details.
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
import com.cydenex.material.ui.home.bean.OrderStaticBean;

import java.util.List;

public class ChooseOrderAdapter extends RecyclerView.Adapter<ChooseOrderAdapter.ViewHolder> {
    /**
     * The backing list is held by reference. It must be non-null, and edits to it or to its isType
     * flags show only after the caller notifies the adapter.
     */
    private List<OrderStaticBean.DataBean.OrderListBean> bean;
    private Context context;

    public ChooseOrderAdapter(Context context, List<OrderStaticBean.DataBean.OrderListBean> bean) {
        this.bean = bean;
        this.context = context;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_item, parent, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final OrderStaticBean.DataBean.OrderListBean orderListBean = bean.get(position);
        holder.projectName.setText("所属项目：" + orderListBean.getProjectName());
        holder.createTime.setText("下单时间：" + orderListBean.getCreateTime());
        holder.receiverName.setText("" + orderListBean.getReceiverName());
        holder.receiverPhone.setText("" + orderListBean.getReceiverPhone());
        holder.receiverDetailAddress.setText(orderListBean.getReceiverProvince() + " " + orderListBean.getReceiverCity() + " " + orderListBean.getReceiverRegion() + " " + orderListBean.getReceiverDetailAddress());
        // The visibility of all five views is set on every bind because rows are recycled: state
        // and share are hidden, while the choose icon, choose area and delivery note are shown.
        holder.state.setVisibility(View.GONE);
        holder.choose.setVisibility(View.VISIBLE);
        holder.choose_bn.setVisibility(View.VISIBLE);
        holder.deliveryNote.setVisibility(View.VISIBLE);
        holder.share.setVisibility(View.GONE);
        // Both branches set the icon, so a recycled row never keeps the previous order's state;
        // isType true picks the press icon and false picks the normal one. The adapter never
        // changes isType, so a tap changes the icon only after the listener updates the bean and
        // the row is bound again.
        if (orderListBean.isType()) {
            holder.choose.setBackgroundResource(R.mipmap.xuanze_press_icon);
        } else {
            holder.choose.setBackgroundResource(R.mipmap.xuanze_normal_icon);
        }
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A fresh inner adapter and layout manager are created on each bind, fed with this order's
        // items and id.
        ChooseOrderItemAdapter chooseOrderItemAdapter = new ChooseOrderItemAdapter(context, orderListBean.getOrderItemList(), orderListBean.getId());
        holder.recyclerview.setAdapter(chooseOrderItemAdapter);
        holder.recyclerview.setHasFixedSize(true);
        // Nested scrolling is off, so the inner list does not scroll on its own inside the outer
        // one.
        holder.recyclerview.setNestedScrollingEnabled(false);


        // The listener field is read at click time, so a listener set after binding still receives
        // clicks; with none set, the tap does nothing.
        holder.choose_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLiener != null) {
                    // position is the value captured when this row was bound.
                    mOnItemClickLiener.onItemClickLiener(position);
                }
            }
        });

        holder.deliveryNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delivery-note taps go to a separate listener but carry the same bound position.
                if (mOnItemDeliveryClickLiener != null) {
                    mOnItemDeliveryClickLiener.onItemClickLiener(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list throws here; an empty list shows no rows.
        return bean.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.projectName)
        TextView projectName;
        @BindView(R.id.items)
        LinearLayout items;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.choose_bn)
        LinearLayout choose_bn;
        @BindView(R.id.share)
        LinearLayout share;
        @BindView(R.id.deliveryNote)
        LinearLayout deliveryNote;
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
            // KnifeKit.bind fills the annotated fields before any bind reads them.
            KnifeKit.bind(this, itemView);
        }
    }


    /**
     * A callback for taps on the choose area, given the row position.
     */
    public interface OnItemClickLiener {
        void onItemClickLiener(int position);
    }

    private OnItemClickLiener mOnItemClickLiener;

    public void setOnItemClickLiener(OnItemClickLiener onItemClickLiener) {
        this.mOnItemClickLiener = onItemClickLiener;
    }

    /**
     * A callback for taps on the delivery-note area. It has its own type, so the two listeners are
     * set independently.
     */
    public interface OnItemDeliveryNoteClickLiener {
        void onItemClickLiener(int position);
    }

    private OnItemDeliveryNoteClickLiener mOnItemDeliveryClickLiener;

    public void setOnItemDeliveryNoteClickLiener(OnItemDeliveryNoteClickLiener onItemDeliveryClickLiener) {
        this.mOnItemDeliveryClickLiener = onItemDeliveryClickLiener;
    }
}

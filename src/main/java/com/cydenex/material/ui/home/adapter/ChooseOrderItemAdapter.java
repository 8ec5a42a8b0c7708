/*
 * Fills the nested product rows of one selectable order, one all_list_item row per
 * OrderItemListBean, showing the picture, name, attribute with unit, price and quantity.
 * ChooseOrderAdapter builds it with the order's items and the order id, and a tap on any row opens
 * order details for that id.
 */
package com.cydenex.material.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.cydenex.material.R;
import com.cydenex.material.ui.home.activity.OrderDetailsActivity;
import com.cydenex.material.ui.home.bean.OrderStaticBean;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.UIUtils;
import com.cydenex.material.widget.CornerTransform;

import java.util.List;

public class ChooseOrderItemAdapter extends RecyclerView.Adapter<ChooseOrderItemAdapter.ViewHolder> {
    private List<OrderStaticBean.DataBean.OrderListBean.OrderItemListBean> bean;
    private Context context;
    /**
     * The parent order id, shared by every row of this instance.
     */
    private long id;

    public ChooseOrderItemAdapter(Context context, List<OrderStaticBean.DataBean.OrderListBean.OrderItemListBean> bean, long id) {
        this.bean = bean;
        this.context = context;
        this.id = id;
    }

    @NonNull
    @Override
    public ChooseOrderItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_list_item, parent, false);
        return new ChooseOrderItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseOrderItemAdapter.ViewHolder holder, int position) {
        final OrderStaticBean.DataBean.OrderListBean.OrderItemListBean orderItemListBean = bean.get(position);
        // The transform is built with 8 dp converted to pixels for this context, with all four
        // setExceptCorner arguments false.
        CornerTransform transformation = new CornerTransform(context, UIUtils.dip2px(context, 8.0F));
        transformation.setExceptCorner(false, false, false, false);
        // The memory cache is skipped, so a rebound row loads the picture again; one drawable
        // serves as both the placeholder and the error image. Through the "" prefix, a null
        // picture value becomes the text "null".
        Glide.with(context)
                .load("" + orderItemListBean.getProductPic())
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_buutton9)
                .error(R.mipmap.ic_buutton9)
                .transform(transformation)
                .into(holder.productPic);
        holder.productName.setText("" + orderItemListBean.getProductName());
        // Attribute and unit are joined by a slash, so "500g" and "bag" give "500g/bag".
        holder.productAttrStr.setText("" + orderItemListBean.getProductAttrStr() + "/" + orderItemListBean.getProductUnit());
        // The last price is shown when present, otherwise the product price; a last price of ""
        // with a price of "8.00" shows "￥8.00".
        if (StringUtil.isEmpty(orderItemListBean.getProductLastPrice())) {
            holder.productPrice.setText("￥" + orderItemListBean.getProductPrice());
        } else {
            holder.productPrice.setText("￥" + orderItemListBean.getProductLastPrice());
        }
        // The quantity is prefixed with x, so 2 shows as "x2".
        holder.productQuantity.setText("x" + orderItemListBean.getProductQuantity());
        holder.items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context must be an Activity or the cast throws at click time; the id is sent as
                // its decimal string.
                OrderDetailsActivity.toOrderDetailsActivity((Activity) context, String.valueOf(id));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list throws here; an empty one shows no rows.
        return bean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.productPic)
        ImageView productPic;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.productAttrStr)
        TextView productAttrStr;
        @BindView(R.id.productPrice)
        TextView productPrice;
        @BindView(R.id.productQuantity)
        TextView productQuantity;
        @BindView(R.id.items)
        LinearLayout items;

        public ViewHolder(View itemView) {
            super(itemView);
            // The fields are filled here, before onBindViewHolder reads them.
            KnifeKit.bind(this, itemView);
        }
    }
}

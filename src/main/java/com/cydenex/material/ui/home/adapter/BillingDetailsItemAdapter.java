/*
 * Fills the nested product rows of one bill order, one row per OrderItemListBean, showing the
 * picture, name, attribute with unit, price and quantity. The parent adapter builds it with the
 * item list and the order id. Tapping any row opens order details for that id, so every row of one
 * instance leads to the same order.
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
import com.cydenex.material.ui.home.bean.BillDetailBean;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.UIUtils;
import com.cydenex.material.widget.CornerTransform;

import java.util.List;

public class BillingDetailsItemAdapter extends RecyclerView.Adapter<BillingDetailsItemAdapter.ViewHolder> {
    private List<BillDetailBean.DataBean.OrderListBean.OrderItemListBean> bean;
    private Context context;
    /**
     * The id of the parent order, shared by all rows; it is not an item id.
     */
    private long id;

    public BillingDetailsItemAdapter(Context context, List<BillDetailBean.DataBean.OrderListBean.OrderItemListBean> bean, long id) {
        this.bean = bean;
        this.context = context;
        this.id = id;
    }

    @NonNull
    @Override
    public BillingDetailsItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_list_item, parent, false);
        return new BillingDetailsItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BillingDetailsItemAdapter.ViewHolder holder, int position) {
        final BillDetailBean.DataBean.OrderListBean.OrderItemListBean orderItemListBean = bean.get(position);
        // The transform is built with 8 dp converted to pixels for this context, and
        // setExceptCorner gets false for all four arguments.
        CornerTransform transformation = new CornerTransform(context, UIUtils.dip2px(context, 8.0F));
        transformation.setExceptCorner(false, false, false, false);
        // Glide loads the picture without its memory cache, so a rebound row loads it again
        // instead of reusing an in-memory bitmap. The same drawable serves as the placeholder
        // while loading and as the image on error.
        Glide.with(context)
                .load("" + orderItemListBean.getProductPic())
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_buutton9)
                .error(R.mipmap.ic_buutton9)
                .transform(transformation)
                .into(holder.productPic);
        holder.productName.setText("" + orderItemListBean.getProductName());
        // Attribute and unit are joined by a slash; for example, "Red" and "box" give "Red/box".
        holder.productAttrStr.setText("" + orderItemListBean.getProductAttrStr() + "/" + orderItemListBean.getProductUnit());
        // The last price wins when present. When StringUtil.isEmpty reports it empty, the row
        // falls back to the product price: a last price of "" with a price of "12.50" shows
        // "￥12.50", while a last price of "10.00" shows "￥10.00".
        if (StringUtil.isEmpty(orderItemListBean.getProductLastPrice())) {
            holder.productPrice.setText("￥" + orderItemListBean.getProductPrice());
        } else {
            holder.productPrice.setText("￥" + orderItemListBean.getProductLastPrice());
        }

        // A quantity of 3 shows as "x3".
        holder.productQuantity.setText("x" + orderItemListBean.getProductQuantity());
        holder.items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs context to be an Activity; any other Context fails with a
                // ClassCastException at click time. The long id is sent as text, so 42 becomes
                // "42".
                OrderDetailsActivity.toOrderDetailsActivity((Activity) context, String.valueOf(id));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null item list throws here; an empty one shows no rows.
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

/*
 * Shows products of one publish state as rows with picture, name, price per unit, stock and sales,
 * plus a button labelled by that state. The state is fixed for each adapter instance, so showing
 * both on-shelf and off-shelf products takes one adapter for each. Tapping a row opens
 * GoodsDetailsActivity for that product's id. Tapping the button is passed to the listener with
 * the row's position and the adapter's state, which leaves the actual shelving call to the caller.
 */
package com.cydenex.material.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.cydenex.material.ui.home.activity.GoodsDetailsActivity;
import com.cydenex.material.ui.home.bean.ProductListBean;

import java.util.List;

/**
 * Product rows of one publish state; a row opens the product's details, its shelves button reports
 * the row with that publish state.
 */
public class GoodsSalesAdapter extends RecyclerView.Adapter<GoodsSalesAdapter.ViewHolder> {

    private List<ProductListBean.DataBean> bean;
    /**
     * Used both by Glide and for launching the details screen, which casts it to Activity. The
     * constructor must therefore get an Activity context, or a row tap throws ClassCastException.
     */
    private Context context;
    /**
     * 0 labels the button "上架" and any other value labels it "下架"; the same number is handed back
     * unchanged to the listener.
     */
    private int publishStatus;
    //上架/下架回调
    private OnShelvesItemClickListener onShelvesItemClickListener;

    public GoodsSalesAdapter(Context context, List<ProductListBean.DataBean> bean, int publishStatus) {
        this.bean = bean;
        this.context = context;
        this.publishStatus = publishStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_sales_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ProductListBean.DataBean dataBean = bean.get(position);
        // Prefixing "" gives Glide a non-null string even when pic is null. The same mipmap serves
        // as the placeholder while loading and as the error image.
        Glide.with(context)
                .load("" + dataBean.getPic())
                .placeholder(R.mipmap.ic_buutton9)
                .error(R.mipmap.ic_buutton9)
                .into(holder.pic);
        holder.name.setText("" + dataBean.getName());
        // For price "12.5" and unit "kg" this gives "￥12.5/kg".
        holder.price.setText("￥" + dataBean.getPrice() + "/" + dataBean.getUnit());
        holder.stock.setText("库存：" + dataBean.getStock() + "    销量：" + dataBean.getSale());
        holder.shelves.setText(publishStatus == 0 ? "上架" : "下架");
        holder.items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailsActivity.toGoodsDetailsActivity((Activity) context, String.valueOf(dataBean.getId()));
            }
        });
        holder.shelves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShelvesItemClickListener != null) {
                    // position is the bind-time index, and publishStatus is this adapter's fixed
                    // state, not a value read from the product.
                    onShelvesItemClickListener.onItemClick(v, position, publishStatus);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    public void setOnShelvesItemClickListener(OnShelvesItemClickListener onShelvesItemClickListener) {
        this.onShelvesItemClickListener = onShelvesItemClickListener;
    }

    public interface OnShelvesItemClickListener {
        void onItemClick(View view, int position, int publishStatus);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.items)
        LinearLayout items;
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.stock)
        TextView stock;
        @BindView(R.id.shelves)
        TextView shelves;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}

/*
 * Shows the line items of one order as nested rows with picture, name, attributes and unit, price
 * and quantity. SalesManagementAdapter creates one for each bound order row and passes that
 * order's id. The id is shared by every row, so a tap on any item opens the details of the whole
 * order, not of the item.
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
import com.cydenex.material.ui.home.activity.OrderDetailsActivity;
import com.cydenex.material.ui.home.bean.SalesManagementBean;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.UIUtils;
import com.cydenex.material.widget.CornerTransform;

import java.util.List;

public class SalesManagementItemAdapter extends RecyclerView.Adapter<SalesManagementItemAdapter.ViewHolder>{

    private List<SalesManagementBean.DataBean.OrderListBeanX.OrderItemListBeanX> bean;
    private Context context;
    /**
     * The order id that every item tap passes to the order details screen, as a decimal string.
     */
    private long id;

    public SalesManagementItemAdapter(Context context, List<SalesManagementBean.DataBean.OrderListBeanX.OrderItemListBeanX> bean, long id) {
        this.bean = bean;
        this.context = context;
        this.id = id;
    }

    @Override
    public SalesManagementItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_list_item, parent, false);
        return new SalesManagementItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SalesManagementItemAdapter.ViewHolder holder, int position) {
        SalesManagementBean.DataBean.OrderListBeanX.OrderItemListBeanX orderItem = bean.get(position);

        // The corner radius is 8 dp, converted to pixels for the screen density.
        CornerTransform cornerTransform = new CornerTransform(context, UIUtils.dip2px(context,8));
        cornerTransform.setExceptCorner(false, false, false, false);

        // A null picture becomes the text "null", and a failed load shows the placeholder image
        // instead.
        Glide.with(context)
                .load(""+orderItem.getProductPic())
                .skipMemoryCache(true)//不使用内存缓存
                .placeholder(R.mipmap.ic_buutton9)
                .error(R.mipmap.ic_buutton9)
                .transform(cornerTransform)
                .into(holder.productPic);

        holder.productName.setText(""+orderItem.getProductName());
        // Shows attributes and unit joined by a slash; a null part shows as "null".
        holder.productAttrStr.setText(orderItem.getProductAttrStr()+"/"+orderItem.getProductUnit());
        // The last price wins unless StringUtil.isEmpty reports it empty. With price 12.5 and an
        // empty last price the row shows ￥12.5; with last price 10 it shows ￥10.
        if(StringUtil.isEmpty(orderItem.getProductLastPrice())){
            holder.productPrice.setText("￥"+orderItem.getProductPrice());
        }else{
            holder.productPrice.setText("￥"+orderItem.getProductLastPrice());
        }
        holder.productQuantity.setText("x"+orderItem.getProductQuantity());

        holder.items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to Activity here, so an adapter built with any other kind of
                // Context throws a ClassCastException on the first tap.
                OrderDetailsActivity.toOrderDetailsActivity((Activity) context,String.valueOf(id));
            }
        });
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
        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null item list makes this throw.
        return bean.size();
    }

}

/*
 * Lists the item lines of one order inside that order's card: a picture with rounded corners, the
 * name, attributes with unit, the price and the quantity. Every row belongs to the order id given
 * at construction, and tapping any row opens that order's details.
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
import com.cydenex.material.ui.home.bean.OrderListBean;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.UIUtils;
import com.cydenex.material.widget.CornerTransform;

import java.util.List;

public class AllItemAdapter extends RecyclerView.Adapter<AllItemAdapter.ViewHolder> {

    private List<OrderListBean.DataBean.OrderItemListBean> bean;
    private Context context;
    /**
     * Id of the parent order, not of an item; all rows share it.
     */
    private long id;

    public AllItemAdapter(Context context, List<OrderListBean.DataBean.OrderItemListBean> bean,long id) {
        this.bean = bean;
        this.context = context;
        this.id = id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.all_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderListBean.DataBean.OrderItemListBean beans = bean.get(position);
        // A new transform is built on every bind, with a radius of 8 dp converted to pixels for
        // this context.
        CornerTransform transformation = new CornerTransform(context, UIUtils.dip2px(context, 8.0F));
        transformation.setExceptCorner(false, false, false, false);
        // The memory cache is skipped, so each bind reloads the picture; the same drawable shows
        // while loading and on failure.
        Glide.with(context)
                .load("" + beans.getProductPic())
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_buutton9)
                .error(R.mipmap.ic_buutton9)
                .transform(transformation)
                .into(holder.productPic);

        holder.productName.setText("" + beans.getProductName());
        // Attributes and unit are joined with a slash.
        holder.productAttrStr.setText(beans.getProductAttrStr() + "/" + beans.getProductUnit());

        //根据条件设置产品价格
        if (StringUtil.isEmpty(beans.getProductLastPrice())){
            //当修改价格为空时，显示原价
            holder.productPrice.setText("￥" + beans.getProductPrice());
        }else {
            //显示修改价格
            holder.productPrice.setText("￥" + beans.getProductLastPrice());
        }

        // The quantity text is passed through StringUtil.removeTrim and then prefixed with "x".
        holder.productQuantity.setText("x" + StringUtil.removeTrim(beans.getProductQuantity()));

        holder.items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the parent order's id, so every row opens the same details page; context
                // must be an Activity for this cast.
                OrderDetailsActivity.toOrderDetailsActivity((Activity) context, String.valueOf(id));

            }
        });

    }

    @Override
    public int getItemCount() {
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


        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }

}

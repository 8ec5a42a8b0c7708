/*
 * Lists billing projects as select_project_item rows, each with the project name and its order
 * count. A tap anywhere on a row is passed to an optional listener with that row's position, and
 * with none set the tap is ignored. The list is kept by reference, so changes to it need a notify
 * call from the caller.
 */
package com.cydenex.material.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.cydenex.material.R;
import com.cydenex.material.ui.home.bean.BillProjectsBean;

import java.util.List;

public class SelectProjectAdapter extends RecyclerView.Adapter<SelectProjectAdapter.ViewHolder>{

    private List<BillProjectsBean.DataBean> bean;
    private Context context;

    public SelectProjectAdapter(Context context, List<BillProjectsBean.DataBean> bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public SelectProjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_project_item, parent, false);
        return new SelectProjectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BillProjectsBean.DataBean dataBean = bean.get(position);
        holder.name.setText(""+dataBean.getProjectName());
        // The count is placed inside the label; an order count of 3 shows as 共3个订单.
        holder.orderCount.setText("共"+dataBean.getOrderCount()+"个订单");
        holder.items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is the one captured when the row was bound.
                    mOnItemClickListener.onItemClick(view,position);
                }
            }
        });
    }


    /**
     * The listener type is GenerateOrderAdapter.OnItemClickListener, so callers implement that
     * interface rather than the one declared in this class.
     */
    public void setOnItemClickListener(GenerateOrderAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private GenerateOrderAdapter.OnItemClickListener mOnItemClickListener = null;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.items)
        LinearLayout items;
        @BindView(R.id.orderCount)
        TextView orderCount;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the constructor's list; a null list makes this throw.
        return bean.size();
    }

}

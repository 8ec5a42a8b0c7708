/*
 * Lists buyers as rows of name and mobile number and forwards a tap on a whole row to a single
 * listener, together with the row's position. The adapter keeps the given list and reads it on
 * every count and bind, so the caller changes the content through that same list plus a notify
 * call. While no listener is set, taps are ignored.
 */
package com.cydenex.material.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydenex.material.R;
import com.cydenex.material.ui.home.bean.BillMembertsBean;

import java.util.List;

/**
 * Customer rows (name and mobile) for generating a bill; a row tap goes to the one listener.
 */
public class GenerateOrderAdapter extends RecyclerView.Adapter<GenerateOrderAdapter.ViewHolder> {

    private List<BillMembertsBean.DataBean> bean;
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * The context argument is not stored; inflation uses the parent's context instead.
     */
    public GenerateOrderAdapter(Context context, List<BillMembertsBean.DataBean> bean) {
        this.bean = bean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.generate_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BillMembertsBean.DataBean dataBean = bean.get(position);
        holder.name.setText(dataBean.getUsername() + "");
        holder.userMobile.setText(dataBean.getUserMobile() + "");
        // The reported position is the index the row had at bind time, captured through the final
        // parameter; the listener uses it to index the caller's list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read here without
        // a check.
        return bean.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView userMobile;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            userMobile = view.findViewById(R.id.userMobile);
        }
    }
}

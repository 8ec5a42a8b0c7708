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

import com.amap.api.services.help.Tip;
import com.cydenex.material.R;

import java.util.List;

/**
 * Input tips of the address search (name and district/address). It keeps the caller's list, so a
 * clear() there plus notifyDataSetChanged empties it; taps are reported by position.
 */
public class LocateSurroundingAdapters extends RecyclerView.Adapter<LocateSurroundingAdapters.ViewHolder> {

    private List<Tip> bean;
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;

    public LocateSurroundingAdapters(Context context, List<Tip> bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.locate_surrounding_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Tip item = bean.get(position);
        holder.name.setText("" + item.getName());
        holder.address.setText("" + item.getDistrict() + item.getAddress());
        holder.items.setOnClickListener(new View.OnClickListener() {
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
        return bean.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.items)
        LinearLayout items;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.address)
        TextView address;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}

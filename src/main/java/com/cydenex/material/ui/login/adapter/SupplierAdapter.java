/*
 * Shows a list of image locations in a RecyclerView, one gv_filter_image cell per string. Glide
 * loads each string into the cell's image. The delete icon is always hidden, and a tap on the
 * image reports the holder's current adapter position to a single listener. That listener has to
 * be set with setOnItemClickListener before any cell is tapped. The list is used as given, so
 * getItemCount and binding reflect whatever the caller's list holds when the RecyclerView asks.
 */
package com.cydenex.material.ui.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydenex.material.R;

import java.util.List;

public class SupplierAdapter extends RecyclerView.Adapter<SupplierAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list is stored, not copied. Changes made to it later show through once the
     * adapter is notified.
     */
    private List<String> bean;
    /**
     * Holds one listener at a time, and each call to the setter replaces the one before.
     */
    protected OnItemClickListener mItemClickListener;

    public SupplierAdapter(Context context, List<String> bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the cell its parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        String s = bean.get(position);
        // centerCrop fills the image view and trims the overflow, color_f6 shows while loading,
        // and DiskCacheStrategy.ALL caches both the original and the cropped result on disk.
        Glide.with(context).load(s).apply(new RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL)).into(viewHolder.fiv);
        // Set on every bind, so a recycled holder never shows the delete icon.
        viewHolder.iv_del.setVisibility(View.GONE);

        viewHolder.fiv.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, so a tap after
                // items shift above it reports where the cell is now.
                final int position = viewHolder.getAdapterPosition();
                mItemClickListener.onItemClick(position, v);
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }


    /**
     * The fields are package-visible so the view binding can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fiv)
        ImageView fiv;
        @BindView(R.id.iv_del)
        ImageView iv_del;

        public ViewHolder(View view) {
            super(view);
            // Binds fiv and iv_del from the inflated cell when the holder is created, so
            // onBindViewHolder can use them on every bind.
            KnifeKit.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, View v);
    }
}

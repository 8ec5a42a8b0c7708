/*
 * Lists nearby places as rows with a title and an address, and reports a tap on a row to one
 * listener by position. The list is typed List<?> and each row is filled through show, which in
 * this class reads the item as a PoiItem. LocateSurroundingAdapters overrides show to read a Tip
 * instead, so both lists share one row layout and one click path.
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

import com.amap.api.services.core.PoiItem;
import com.cydenex.material.R;

import java.util.List;

/**
 * Places around the map centre (title and address); taps are reported by position. The row and the
 * taps serve LocateSurroundingAdapters too, which shows another kind of item.
 */
public class LocateSurroundingAdapter extends RecyclerView.Adapter<LocateSurroundingAdapter.ViewHolder> {

    /**
     * Items must match what show casts them to: PoiItem here, Tip in the subclass. Any other type
     * throws ClassCastException on bind.
     */
    private List<?> bean;
    private OnItemClickListener mOnItemClickListener = null;

    public LocateSurroundingAdapter(Context context, List<?> bean) {
        this.bean = bean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.locate_surrounding_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binding hands the text to show, the only step a subclass changes; the click wiring stays
        // the same for both kinds of item.
        show(holder, bean.get(position));
        holder.items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    /**
     * Fills a row from one item of the list.
     */
    void show(ViewHolder holder, Object item) {
        // The "" prefix turns a null title or snippet into the text "null".
        PoiItem poiItem = (PoiItem) item;
        holder.name.setText("" + poiItem.getTitle());
        holder.address.setText("" + poiItem.getSnippet());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since it is read directly on every count.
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

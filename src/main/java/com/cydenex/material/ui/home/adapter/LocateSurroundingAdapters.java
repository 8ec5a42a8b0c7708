package com.cydenex.material.ui.home.adapter;

import android.content.Context;

import com.amap.api.services.help.Tip;

import java.util.List;

/**
 * Input tips of the address search (name and district/address). It keeps the caller's list, so a
 * clear() there plus notifyDataSetChanged empties it; taps are reported by position.
 */
public class LocateSurroundingAdapters extends LocateSurroundingAdapter {

    public LocateSurroundingAdapters(Context context, List<Tip> bean) {
        super(context, bean);
    }

    @Override
    void show(ViewHolder holder, Object item) {
        // Every element must be a Tip, or this cast throws.
        Tip tip = (Tip) item;
        holder.name.setText("" + tip.getName());
        // District and address are joined with no separator.
        holder.address.setText("" + tip.getDistrict() + tip.getAddress());
    }
}

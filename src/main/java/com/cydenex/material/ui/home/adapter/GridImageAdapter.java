/*
 * Drives an image-picking grid. Each chosen LocalMedia path is shown through Glide, and while
 * fewer than selectMax are chosen an extra "add" cell follows them. getItemCount and
 * getItemViewType agree on that layout, and onBindViewHolder wires each kind of cell: the add cell
 * calls the add listener, while a picture cell reports taps and removes itself when its delete
 * icon is pressed. setList shares the list with the caller, so deletions made here appear in the
 * caller's list, and additions made there appear here after a notify.
 */
package com.cydenex.material.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.cydenex.material.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid for picking images: one cell per LocalMedia with a delete icon, plus an "add" cell
 * at the end while fewer than selectMax are chosen.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    /**
     * The caller's list itself: a delete removes the entry from it.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on chosen pictures; reaching it hides the add cell. It is read only in
     * getItemCount, so a change takes effect on the next notify.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private OnPicDelClickListener mOnPicDelClickListener;

    /**
     * The add listener given here is called without a null check, so it must not be null.
     */
    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With 3 pictures and selectMax 9 the grid has 4 cells, the last being the add cell; with
        // 9 pictures it has exactly 9 cells and no add cell. An empty list still gives one add
        // cell whenever selectMax is positive.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to the list size is the add cell, and that position exists only
        // when getItemCount added the extra slot.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            viewHolder.fiv.setImageResource(R.drawable.screens_add_pic);
            viewHolder.iv_del.setVisibility(View.GONE);
            viewHolder.fiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        Glide.with(context).load(media.getPath()).into(viewHolder.fiv);
        viewHolder.iv_del.setVisibility(View.VISIBLE);
        viewHolder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from bind time, so a cell
                // that shifted after earlier deletions still removes its own entry. NO_POSITION,
                // meaning the cell is no longer bound, is skipped.
                int index = viewHolder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    // The entry is removed before the notify and the callback, so the listener
                    // sees the shortened list and receives the index the entry had before removal.
                    list.remove(index);
                    // A full refresh also brings the add cell back once the count drops below
                    // selectMax.
                    notifyDataSetChanged();
                    if (mOnPicDelClickListener != null) {
                        mOnPicDelClickListener.onDelClick(index);
                    }
                }
            }
        });
        viewHolder.fiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnPicDelClickListener(OnPicDelClickListener mOnPicDelClickListener) {
        this.mOnPicDelClickListener = mOnPicDelClickListener;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnPicDelClickListener {
        void onDelClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fiv)
        ImageView fiv;
        @BindView(R.id.iv_del)
        ImageView iv_del;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}

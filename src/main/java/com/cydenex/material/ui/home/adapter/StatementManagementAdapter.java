/*
 * Shows a list of bill entries in a RecyclerView, one inflated statement_management_item row per
 * entry. onBindViewHolder fills a row's text from the entry at that position and styles the push
 * button by the type given to the constructor: 0 gives an orange push-bill button with white text,
 * and any other value gives a grey reconciled label. Row and push clicks go, with the bound
 * position, to optional listeners the host sets. The see area opens OrderFormActivity directly for
 * the entry.
 */
package com.cydenex.material.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.cydenex.material.R;
import com.cydenex.material.ui.home.activity.OrderFormActivity;
import com.cydenex.material.ui.home.bean.BillListBean;
import com.cydenex.material.util.StringUtil;

import java.util.List;

public class StatementManagementAdapter extends RecyclerView.Adapter<StatementManagementAdapter.ViewHolder> {
    /**
     * The caller's own list, not a copy; getItemCount and onBindViewHolder read it live, so the
     * host must notify after changing it.
     */
    private List<BillListBean.DataBean> bean;

    private Context context;
    /**
     * One style for the whole adapter, not per row: 0 selects the pending push style, any other
     * value the reconciled one.
     */
    private int type;
    public StatementManagementAdapter(Context context, List<BillListBean.DataBean> bean,int type) {
        this.bean = bean;
        this.context = context;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.statement_management_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Listeners below capture this bound position, so the host must rebind (notify) after
        // inserting or removing rows or clicks report stale indexes.
        final BillListBean.DataBean beans = bean.get(position);
        // Appending "" turns a null name into the text "null" rather than throwing.
        holder.name.setText(beans.getName()+"");
        // The amount is appended with no formatting, so it shows exactly as Java prints the value
        // after the ￥ sign.
        holder.orderAmount.setText("￥"+beans.getOrderAmount());
        // Both branches set the text because holders are recycled; without the else, a row with no
        // note would keep the previous entry's note.
        if(!StringUtil.isEmpty(beans.getNote())){
            holder.note.setText(beans.getNote()+"");
        }else{
            holder.note.setText("");
        }
        // For example, an orderCount of 3 shows as "3个订单".
        holder.content.setText(beans.getOrderCount()+"个订单");
        holder.userName.setText(beans.getUserName()+"  "+beans.getUserMobile());
        // Each branch sets text, colour and background together, so a recycled holder never mixes
        // the two styles.
        if(type==0){
            holder.pushName.setText("推送账单");
            holder.pushName.setTextColor(context.getResources().getColor(R.color.white));
            holder.push.setBackgroundResource(R.drawable.round_gradlient_shape_ffbb07_ff8d01);
        }else {
            holder.pushName.setText("已对账");
            holder.pushName.setTextColor(context.getResources().getColor(R.color.color_9a));
            holder.push.setBackgroundResource(R.drawable.round_gradlient_shape_e6e6e6);

        }
        holder.items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

        holder.see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file URL is passed twice and the id as a string; the cast means the
                // adapter's context must be an Activity or the click throws ClassCastException.
                OrderFormActivity.toOrderFormActivity((Activity) context,3,beans.getFileUrl(),beans.getFileUrl(),beans.getName(),String.valueOf(beans.getId()));
            }
        });

        holder.push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPushItemClickListener != null){
                    onPushItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    /**
     * Null until setOnItemClickListener is called; row clicks do nothing while it is unset.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * Separate from the row listener, so the host can tell a push tap from a row tap; null means
     * push taps are ignored.
     */
    private OnPushItemClickListener onPushItemClickListener;

    public void setOnPushItemClickListener(OnPushItemClickListener listener) {
        this.onPushItemClickListener = listener;
    }

    public interface OnPushItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * Holds a row's widgets, looked up once when the row is inflated and reused each time the
     * holder is rebound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name,orderAmount,note,content,userName,pushName;
        LinearLayout push,items,see;
        public ViewHolder(View convertview) {
            super(convertview);
            KnifeKit.bind(this, convertview);

        }
    }
}

/*
 * Lists sales orders, each as an all_item row with project, order time, receiver and address, and
 * the order's line items in a nested vertical list served by SalesManagementItemAdapter. Whether
 * the select button shows and which checkbox image it uses follow each order's isEditor and
 * isSelect flags, so a caller changes edit mode or selection by updating the beans and rebinding.
 * Taps on the delivery-note area and the select button go out through two separate optional
 * callbacks with the row position; with no listener set, a tap does nothing.
 */
package com.cydenex.material.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.cydenex.material.R;
import com.cydenex.material.ui.home.bean.SalesManagementBean;

import java.util.List;

public class SalesManagementAdapter extends RecyclerView.Adapter<SalesManagementAdapter.ViewHolder>{

    private List<SalesManagementBean.DataBean.OrderListBeanX> bean;
    private Context context;

    /**
     * Only replaces the list reference; nothing is redrawn until the caller notifies the adapter
     * of the change.
     */
    public void setList(List<SalesManagementBean.DataBean.OrderListBeanX> bean){
        this.bean = bean;
    }

    public SalesManagementAdapter(Context context, List<SalesManagementBean.DataBean.OrderListBeanX> bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public SalesManagementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_item, parent, false);
        return new SalesManagementAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SalesManagementAdapter.ViewHolder holder, final int position) {
        final SalesManagementBean.DataBean.OrderListBeanX orderlist = bean.get(position);
        holder.projectName.setText(""+orderlist.getProjectName());//项目名称

        //下单时间
        holder.createTime.setText("下单时间："+orderlist.getCreateTime());
        //收货人姓名 电话
        holder.receiverName.setText(""+orderlist.getReceiverName());
        holder.receiverPhone.setText(""+orderlist.getReceiverPhone());
        // Province, city, region and detail address are joined with single spaces; any null part
        // shows as "null".
        holder.receiverDetailAddress.setText(orderlist.getReceiverProvince()+" "+orderlist.getReceiverCity()+" "+orderlist.getReceiverRegion()+" "+orderlist.getReceiverDetailAddress());
        // This labelled text is what the row ends up showing, replacing the plain project name set
        // above.
        holder.projectName.setText("所属项目："+orderlist.getProjectName());

        // Visibility is set on every bind so a recycled row does not keep the state of the order
        // it showed before.
        holder.deliveryNote.setVisibility(View.VISIBLE);

        holder.state.setVisibility(View.GONE);
        holder.share.setVisibility(View.GONE);

        // A new layout manager and nested adapter are built on every bind. The order id goes to
        // the nested adapter so a tap on any line item opens this order's details.
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        SalesManagementItemAdapter adapter = new SalesManagementItemAdapter(context,orderlist.getOrderItemList(),orderlist.getId());
        holder.recyclerview.setAdapter(adapter);
        holder.recyclerview.setHasFixedSize(true);
        // With nested scrolling off, the inner list does not scroll by itself and moves along with
        // the outer list.
        holder.recyclerview.setNestedScrollingEnabled(false);

        // In edit mode each row shows its select button; otherwise the button is hidden.
        if(orderlist.isEditor()){
            holder.choose_bn.setVisibility(View.VISIBLE);
        }else{
            holder.choose_bn.setVisibility(View.GONE);
        }

        // The checkbox picture mirrors the order's selected flag, so selecting an order only shows
        // once the row is bound again.
        if(orderlist.isSelect()){
            holder.choose.setBackgroundResource(R.mipmap.xuanze_press_icon);
        }else{
            holder.choose.setBackgroundResource(R.mipmap.xuanze_normal_icon);
        }

        holder.items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holder.deliveryNote.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(onDeliveryItemClickListener!=null){
                    // The position is the one captured when this row was bound.
                    onDeliveryItemClickListener.onItemClick(v,position);
                }
            }
        });

        holder.choose_bn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(onChooseItemClickListener!=null){
                    onChooseItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    //声明接口
    private  OnChooseItemClickListener onChooseItemClickListener;
    //定义接口回调方法
    public interface OnChooseItemClickListener{
        //点击view时
        void onItemClick(View view, int position);
    }
    //把接口暴露给外界，使外界可以定义监听实现
    public void setOnItemClickListener(OnChooseItemClickListener listener){
        // Sets only the select-button callback; the delivery-note callback has its own setter
        // below.
        this.onChooseItemClickListener=listener;
    }

    //声明接口
    private OnDeliveryItemClickListener onDeliveryItemClickListener;
    //定义接口回调方法
    public interface OnDeliveryItemClickListener{
        //点击view时
        void onItemClick(View view, int position);
    }
        //把接口暴露给外界，使外界可以定义监听实现
    public void setOnDeliveryItemClickListener(OnDeliveryItemClickListener listener){
        // Without this listener, taps on the delivery-note area are ignored.
        this.onDeliveryItemClickListener=listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.projectName)
        TextView projectName;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.items)
        LinearLayout items;
        @BindView(R.id.createTime)
        TextView createTime;
        @BindView(R.id.receiverName)
        TextView receiverName;
        @BindView(R.id.receiverPhone)
        TextView receiverPhone;
        @BindView(R.id.receiverDetailAddress)
        TextView receiverDetailAddress;
        @BindView(R.id.choose_bn)
        LinearLayout choose_bn;
        @BindView(R.id.choose)
        ImageView choose;
        @BindView(R.id.deliveryNote)
        LinearLayout deliveryNote;
        @BindView(R.id.share)
        LinearLayout share;
        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list, either the constructor's list or the last one passed to
        // setList.
        return bean.size();
    }

}

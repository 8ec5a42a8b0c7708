/*
 * Shows one card per order from the caller's list: the order time, receiver name, phone and
 * address, the project, a status label, a nested list of order items and a row of action panels.
 * onBindViewHolder picks which panels show from the order status, then wires each one. Price and
 * quantity edits open an input dialog, and delivery and receipt confirmation open a yes/no dialog.
 * Signing and item clicks start other activities, and sharing posts the first item to WeChat.
 * Dialog results are not applied here: they go, with the card's position, to whichever of the four
 * listeners the host has set, and are dropped when that listener is null.
 */
package com.cydenex.material.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.sharesdk.wechat.friends.Wechat;

import com.cydenex.material.R;
import com.cydenex.material.ui.home.activity.ConfirmReceiptActivity;
import com.cydenex.material.ui.home.activity.OrderDetailsActivity;
import com.cydenex.material.ui.home.bean.OrderListBean;
import com.cydenex.material.util.DialogUtil;
import com.cydenex.material.util.ShareSDKUtil;
import com.cydenex.material.util.StringUtil;

import java.util.List;

public class AllAdapter extends RecyclerView.Adapter<AllAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so changes to it reach the screen only
     * after the host notifies the adapter.
     */
    private List<OrderListBean.DataBean> bean;
    /**
     * Every click handler casts this to Activity, so it must be an Activity or a click throws
     * ClassCastException.
     */
    private Context context;
    //修改价格回调
    private OnPriceItemClickListener onPriceItemClickListener;
    //发货回调
    private OnDeliveryItemClickListener onDeliveryItemClickListener;
    //确认收货回调
    private OnConfirmGoodsItemClickListener onConfirmGoodsItemClickListener;
    //修改数量回调
    private OnModifyNumberItemClickListener onModifyNumberItemClickListener;

    public AllAdapter(Context context, List<OrderListBean.DataBean> bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the card itself while the
        // card still gets the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.all_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is final so the click handlers below can capture it; they report the position
        // the card had when it was bound, not any later one.
        final OrderListBean.DataBean beans = bean.get(position);
        holder.createTime.setText("下单时间：" + beans.getCreateTime());
        holder.receiverName.setText("" + beans.getReceiverName());
        holder.receiverPhone.setText("" + beans.getReceiverPhone());
        // Province, city, region and detail address are joined with single spaces; the signature
        // click builds the same string again.
        holder.receiverDetailAddress.setText(beans.getReceiverProvince()+ " " + beans.getReceiverCity() + " " + beans.getReceiverRegion() + " " + beans.getReceiverDetailAddress());
        holder.projectName.setText("所属项目：" + beans.getProjectName());

        // Each status branch sets all eight panels to shown or gone, so a recycled card does not
        // keep the panels of the order bound to it before. Status 0 offers price change and
        // delivery, 1 confirm receipt, 2 electronic signature, 3 edit the signed quantity, and
        // deliveryNote is gone in every branch.
        if (beans.getStatus() == 0) {
            //已下单
            holder.state.setText("已下单");
            holder.button.setVisibility(View.VISIBLE);
            holder.share.setVisibility(View.VISIBLE);
            holder.modifyPrice.setVisibility(View.VISIBLE);
            holder.deliveryNote.setVisibility(View.GONE);
            holder.delivery.setVisibility(View.VISIBLE);
            holder.confirmGoods.setVisibility(View.GONE);
            holder.signature.setVisibility(View.GONE);
            holder.modifyNumber.setVisibility(View.GONE);

        } else if (beans.getStatus() == 1) {
            //待收货
            holder.state.setText("待收货");
            holder.button.setVisibility(View.VISIBLE);
            holder.share.setVisibility(View.VISIBLE);
            holder.confirmGoods.setVisibility(View.VISIBLE);
            holder.delivery.setVisibility(View.GONE);
            holder.modifyPrice.setVisibility(View.GONE);
            holder.deliveryNote.setVisibility(View.GONE);
            holder.signature.setVisibility(View.GONE);
            holder.modifyNumber.setVisibility(View.GONE);

        } else if (beans.getStatus() == 2) {
            //待签收
            holder.state.setText("待签收");
            holder.button.setVisibility(View.VISIBLE);
            holder.share.setVisibility(View.VISIBLE);
            holder.signature.setVisibility(View.VISIBLE);
            holder.delivery.setVisibility(View.GONE);
            holder.confirmGoods.setVisibility(View.GONE);
            holder.modifyPrice.setVisibility(View.GONE);
            holder.deliveryNote.setVisibility(View.GONE);
            holder.modifyNumber.setVisibility(View.GONE);

        }else if (beans.getStatus() == 3) {
            //已完成
            holder.state.setText("已完成");
            holder.button.setVisibility(View.VISIBLE);
            holder.share.setVisibility(View.VISIBLE);
            holder.modifyNumber.setVisibility(View.VISIBLE);
            holder.signature.setVisibility(View.GONE);
            holder.delivery.setVisibility(View.GONE);
            holder.confirmGoods.setVisibility(View.GONE);
            holder.modifyPrice.setVisibility(View.GONE);
            holder.deliveryNote.setVisibility(View.GONE);

        }else if (beans.getStatus() == 4) {
            //已取消
            holder.state.setText("已取消");
            // For a cancelled order the button row is hidden as well as each panel, so no action
            // is offered.
            holder.button.setVisibility(View.GONE);
            holder.share.setVisibility(View.GONE);
            holder.confirmGoods.setVisibility(View.GONE);
            holder.modifyNumber.setVisibility(View.GONE);
            holder.signature.setVisibility(View.GONE);
            holder.delivery.setVisibility(View.GONE);
            holder.modifyPrice.setVisibility(View.GONE);
            holder.deliveryNote.setVisibility(View.GONE);
        }


        // The nested list and the card click are set only when the order has items. An empty item
        // list clears both, so a recycled card keeps nothing of the order bound to it before.
        if (!StringUtil.isEmpty(beans.getOrderItemList())){
            // A new layout manager and a new AllItemAdapter are made on every bind; the child
            // adapter gets this order's id so its rows open this same order.
            holder.recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            AllItemAdapter adapter = new AllItemAdapter(context, beans.getOrderItemList(),beans.getId());
            holder.recyclerview.setAdapter(adapter);
            holder.recyclerview.setHasFixedSize(true);
            // Nested scrolling is turned off for the inner list, which sits inside a card of the
            // outer list.
            holder.recyclerview.setNestedScrollingEnabled(false);

            holder.items.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order id is passed as a string, and the activity is started from the
                    // adapter's context.
                    OrderDetailsActivity.toOrderDetailsActivity((Activity) context, String.valueOf(beans.getId()));

                }
            });
        } else {
            holder.recyclerview.setAdapter(null);
            holder.items.setOnClickListener(null);
        }

        //修改价格
        holder.modifyPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Of the three strings the dialog returns, only the third is forwarded, as the new
                // price; the listener gets the raw text, not a parsed number.
                DialogUtil.dialogOrderDetails((Activity) context, 0, "修改价格", "请输入修改价格（元）", new DialogUtil.DialogConfirmClickLisenter() {
                    @Override
                    public void confirm(String input1, String input2,String price) {
                        if (onPriceItemClickListener != null) {
                            onPriceItemClickListener.onItemClick(view, position,price);
                        }
                    }
                });
            }
        });

        //发货
        holder.delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The host is told only after the user confirms; cancel does nothing, so the order
                // is left as it was.
                DialogUtil.dialogText((Activity) context, "是否确认发货？", new DialogUtil.DialogClickLisenter() {
                    @Override
                    public void confirm() {
                        if (onDeliveryItemClickListener != null) {
                            onDeliveryItemClickListener.onItemClick(view, position);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });

        //确认收货
        holder.confirmGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // As with delivery, the listener runs only on confirm, with the view and bound
                // position.
                DialogUtil.dialogText((Activity) context, "确认收货？", new DialogUtil.DialogClickLisenter() {
                    @Override
                    public void confirm() {
                        if (onConfirmGoodsItemClickListener != null) {
                            onConfirmGoodsItemClickListener.onItemClick(view, position);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });

        //电子签收
        holder.signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the signature screen with the order id, receiver name, phone, the joined
                // address and the quantity of the first order item only, so this path needs the
                // order to have at least one item.
                ConfirmReceiptActivity.toConfirmReceiptActivity((Activity) context, 0, String.valueOf(beans.getId()), beans.getReceiverName(),
                        beans.getReceiverPhone(), beans.getReceiverProvince()+ " " + beans.getReceiverCity() + " " + beans.getReceiverRegion()
                                + " " + beans.getReceiverDetailAddress(),String.valueOf(beans.getOrderItemList().get(0).getProductQuantity()));
            }
        });

        //修改签收数量
        holder.modifyNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // As with price, only the third dialog string, the quantity typed in, goes to the
                // listener with the card's position.
                DialogUtil.dialogOrderDetails((Activity) context, 0, "修改签收数量", "请输入签收数量", new DialogUtil.DialogConfirmClickLisenter() {
                    @Override
                    public void confirm(String input1, String input2,String quantity) {
                        if (onModifyNumberItemClickListener != null) {
                            onModifyNumberItemClickListener.onItemClick(view, position,quantity);
                        }
                    }
                });
            }
        });


        // Shares to WeChat friends with the project name as title and a text of the first item's
        // name, attributes, quantity and unit, with quantity and unit written with no space
        // between them. The page link ends in the order id, and the first item's picture is
        // attached. Like signing, it reads item 0.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSDKUtil.GeneralUrlShare(context, Wechat.NAME, beans.getProjectName(),
                        beans.getOrderItemList().get(0).getProductName() + " " + beans.getOrderItemList().get(0).getProductAttrStr() + " " +
                                beans.getOrderItemList().get(0).getProductQuantity() + beans.getOrderItemList().get(0).getProductUnit(),  "http://mall.example/h5/#/?orderId=" + beans.getId(), beans.getOrderItemList().get(0).getProductPic(), 0);
            }
        });

    }

    //修改价格
    public void setOnPriceItemClickListener(OnPriceItemClickListener onPriceItemClickListener) {
        // Setters may be called at any time; the handlers read these fields when a dialog is
        // confirmed, not when the card is bound.
        this.onPriceItemClickListener = onPriceItemClickListener;
    }

    //发货
    public void setOnDeliveryItemClickListener(OnDeliveryItemClickListener onDeliveryItemClickListener) {
        this.onDeliveryItemClickListener = onDeliveryItemClickListener;
    }

    //确认收货
    public void setOnConfirmGoodsItemClickListener(OnConfirmGoodsItemClickListener onConfirmGoodsItemClickListener) {
        this.onConfirmGoodsItemClickListener = onConfirmGoodsItemClickListener;
    }

    //修改收货数量
    public void setOnModifyNumberItemClickListener(OnModifyNumberItemClickListener onModifyNumberItemClickListener) {
        this.onModifyNumberItemClickListener = onModifyNumberItemClickListener;
    }

    @Override
    public int getItemCount() {
        // One card per order in the shared list.
        return bean.size();
    }

    /**
     * The fields are package-private so the binding class in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.createTime)
        TextView createTime;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.receiverName)
        TextView receiverName;
        @BindView(R.id.receiverPhone)
        TextView receiverPhone;
        @BindView(R.id.receiverDetailAddress)
        TextView receiverDetailAddress;
        @BindView(R.id.projectName)
        TextView projectName;
        @BindView(R.id.items)
        LinearLayout items;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.share)
        LinearLayout share;
        @BindView(R.id.modifyPrice)
        LinearLayout modifyPrice;
        @BindView(R.id.deliveryNote)
        LinearLayout deliveryNote;
        @BindView(R.id.delivery)
        LinearLayout delivery;
        @BindView(R.id.confirmGoods)
        LinearLayout confirmGoods;
        @BindView(R.id.signature)
        LinearLayout signature;
        @BindView(R.id.modifyNumber)
        LinearLayout modifyNumber;
        @BindView(R.id.button)
        LinearLayout button;


        public ViewHolder(View view) {
            super(view);
            // Must run after super(view); onBindViewHolder reads every annotated field, so this
            // call has to stay in the constructor.
            KnifeKit.bind(this, view);
        }
    }

    /**
     * content is the raw text typed into the price dialog; pos is the position captured at bind
     * time.
     */
    public interface OnPriceItemClickListener {
        void onItemClick(View v, int pos, String content);
    }

    /**
     * Called only after the user confirms delivery in the dialog.
     */
    public interface OnDeliveryItemClickListener {
        void onItemClick(View v, int pos);
    }

    /**
     * Called only after the user confirms receipt in the dialog.
     */
    public interface OnConfirmGoodsItemClickListener {
        void onItemClick(View v, int pos);
    }

    /**
     * content is the raw quantity text from the dialog, not a parsed number.
     */
    public interface OnModifyNumberItemClickListener {
        void onItemClick(View v, int pos, String content);
    }

}

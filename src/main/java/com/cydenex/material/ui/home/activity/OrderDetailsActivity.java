/*
 * Shows one order's details and the actions allowed for its status. initData reads the order id
 * and an entry type from the launching intent and requests the order, and getOrderDetail fills the
 * screen from the result and keeps it in beans. OnClick turns button taps into dialogs or screens
 * whose confirmations send presenter requests for the order or its first item. Of the result
 * handlers, getUpdatePrice and getCreateOrderPdf refetch the order, getDelivery requests a
 * delivery PDF for it, and getOrderUpdateCancel hides the confirm button. An event bus subscriber
 * hides the sign button when code 1 arrives.
 */
package com.cydenex.material.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.cydenex.material.MainActivity;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.EventBean;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.ui.home.bean.OrderDetailBean;
import com.cydenex.material.ui.home.bean.OrderPdfBean;
import com.cydenex.material.ui.home.presenter.OrderDetailsPresenter;
import com.cydenex.material.util.DialogUtil;
import com.cydenex.material.util.ShareSDKUtil;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;
import com.cydenex.material.util.UIUtils;
import com.cydenex.material.widget.CornerTransform;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> {
    TextView tv_title;
    TextView state;
    TextView state_name;
    LinearLayout ll;
    LinearLayout share;
    LinearLayout signature;
    TextView receiverName;
    TextView receiverPhone;
    TextView address;
    RecyclerView recyclerview;
    TextView totalAmount;
    TextView invoiceStatus;
    TextView payTypeName;
    TextView projectName;
    TextView orderSn;
    TextView createTime;
    TextView presetTime;
    TextView note;
    LinearLayout modifyPrice;
    LinearLayout confirmGoods;
    LinearLayout delivery;
    LinearLayout modifyNumber;
    TextView num;
    /**
     * Kept as the intent's string, and every refetch parses it with Long.parseLong, so the extra
     * must be a decimal number.
     */
    private String orderId;
    // 0: back closes this screen, otherwise back opens the main screen
    private int stateType = 0;
    /**
     * The most recently loaded order, read by the button cases in OnClick. It is null until the
     * first load.
     */
    private OrderDetailBean.DataBean beans;


    @Override
    public int getLayoutId() {
        return R.layout.order_details_activity;
    }

    @Override
    public OrderDetailsPresenter newP() {
        return new OrderDetailsPresenter();
    }

    @Override
    protected int setUi() {
        return 5;
    }

    /**
     * Only the order id is put in the intent, so the "type" extra is absent and stateType stays 0.
     */
    public static void toOrderDetailsActivity(Activity activity, String orderId) {
        Router.newIntent(activity).to(OrderDetailsActivity.class)
                .putString("orderId", orderId)
                .launch();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        tv_title.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");//订单id
        // A caller that puts a nonzero "type" extra makes the back row open the main screen
        // instead of closing this one.
        stateType = getIntent().getIntExtra("type", 0);
        // A missing extra leaves orderId null, and Long.parseLong then throws
        // NumberFormatException.
        getP().getOrderDetail(Long.parseLong(orderId));
    }

    /**
     * 详情数据加载
     * @param bean
     */
    public void getOrderDetail(OrderDetailBean.DataBean bean) {
        // Stored so later taps such as share, sign and price change can read the order's id and
        // its first item.
        beans = bean;
        // Statuses 0 to 3 each set all five action views, so a refetch after a status change
        // leaves no stale button. Status 0 shows both modifyPrice and delivery. Status 4 only
        // hides ll, and any other status leaves the state texts and buttons as they were.
        if (bean.getStatus() == 0) {
            state.setText("待发货");
            state_name.setText("待买家确认付款");
            ll.setVisibility(View.VISIBLE);
            share.setVisibility(View.VISIBLE);
            modifyPrice.setVisibility(View.VISIBLE);
            delivery.setVisibility(View.VISIBLE);
            confirmGoods.setVisibility(View.GONE);
            signature.setVisibility(View.GONE);
            modifyNumber.setVisibility(View.GONE);
        } else if (bean.getStatus() == 1) {//待收货
            state.setText("待收货");
            state_name.setText("买家已付款，待发货");
            ll.setVisibility(View.VISIBLE);
            share.setVisibility(View.VISIBLE);
            confirmGoods.setVisibility(View.VISIBLE);
            delivery.setVisibility(View.GONE);
            modifyPrice.setVisibility(View.GONE);
            signature.setVisibility(View.GONE);
            modifyNumber.setVisibility(View.GONE);
        } else if (bean.getStatus() == 2) {//待签收
            state.setText("待签收");
            state_name.setText("已发货，待买家确认签收");
            ll.setVisibility(View.VISIBLE);
            share.setVisibility(View.VISIBLE);
            signature.setVisibility(View.VISIBLE);
            confirmGoods.setVisibility(View.GONE);
            delivery.setVisibility(View.GONE);
            modifyPrice.setVisibility(View.GONE);
            modifyNumber.setVisibility(View.GONE);
        } else if (bean.getStatus() == 3) {//已完成
            state.setText("已完成");
            state_name.setText("买家已签收，订单已完成");
            ll.setVisibility(View.VISIBLE);
            share.setVisibility(View.VISIBLE);
            modifyNumber.setVisibility(View.VISIBLE);
            confirmGoods.setVisibility(View.GONE);
            signature.setVisibility(View.GONE);
            delivery.setVisibility(View.GONE);
            modifyPrice.setVisibility(View.GONE);
        } else if (bean.getStatus() == 4) {//已取消
            state.setText("已取消");
            state_name.setText("订单已取消，交易关闭");
            ll.setVisibility(View.GONE);
        }
        // Concatenating with "" turns a null value into the text "null" rather than handing null
        // to setText.
        receiverName.setText("" + bean.getReceiverName());
        receiverPhone.setText("" + bean.getReceiverPhone());
        // The four address parts are joined with single spaces, and any null part shows as "null".
        address.setText(bean.getReceiverProvince() + " " + bean.getReceiverCity() + " " + bean.getReceiverRegion() + " " + bean.getReceiverDetailAddress());
        // A new layout manager and adapter are set on every load, so a refetch redraws the item
        // list from the new order.
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        AllItemAdapter adapter = new AllItemAdapter(context, bean.getOrderItemList());
        recyclerview.setAdapter(adapter);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        totalAmount.setText("¥" + bean.getTotalAmount());
        // Invoice codes 1 and 2 have their own labels, while 0 and any unknown code show the
        // no-invoice label.
        if (bean.getInvoiceStatus() == 0) {
            invoiceStatus.setText("不开发票");
        } else if (bean.getInvoiceStatus() == 1) {
            invoiceStatus.setText("电子发票");
        } else if (bean.getInvoiceStatus() == 2) {
            invoiceStatus.setText("纸质发票");
        } else {
            invoiceStatus.setText("不开发票");
        }
        payTypeName.setText("" + bean.getPayTypeName());
        projectName.setText("" + bean.getProjectName());
        orderSn.setText("" + bean.getOrderSn());
        createTime.setText("" + bean.getCreateTime());
        presetTime.setText("" + bean.getPresetTime());
        note.setText("" + bean.getNote());

    }

    /**
     * The action cases read beans, so each tap acts on the last loaded order.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.rl_left:
                if (stateType == 0) {
                    finish();
                } else {
                    MainActivity.toMainActivity(context);
                }
                break;
            case R.id.share:
                // If no order has loaded yet, the tap shows a failure toast and returns.
                if (StringUtil.isEmpty(beans)) {
                    ToastUtil.showShortToast("分享失败");
                    return;
                }
                // Shares to WeChat friends. The title is the project name and the picture is the
                // first item's. The description comes from the first item only: name, attributes,
                // then quantity with the unit joined directly, e.g. quantity 10 and unit kg give
                // "10kg". The page link ends in the order id.
                ShareSDKUtil.GeneralUrlShare(context, Wechat.NAME,
                        beans.getProjectName(),
                        beans.getOrderItemList().get(0).getProductName() + " " + beans.getOrderItemList().get(0).getProductAttrStr() + " " + beans.getOrderItemList().get(0).getProductQuantity() + beans.getOrderItemList().get(0).getProductUnit(),
                        "http://shop.example/h5/#/?orderId=" + beans.getId(),
                        beans.getOrderItemList().get(0).getProductPic(), 0);
                break;
            case R.id.signature:
                //签收
                ConfirmReceiptActivity.toConfirmReceiptActivity(context, 1, String.valueOf(beans.getId()),
                        beans.getReceiverName(), beans.getReceiverPhone(), beans.getReceiverProvince() + " " + beans.getReceiverCity()
                                + " " + beans.getReceiverRegion() + " " + beans.getReceiverDetailAddress(),
                        String.valueOf(beans.getOrderItemList().get(0).getProductQuantity()));
                break;
            case R.id.modifyPrice:
                //修改价格
                DialogUtil.dialogOrderDetails(context, 0, "修改价格", "请输入修改价格（元）", new DialogUtil.DialogConfirmClickLisenter() {
                    @Override
                    public void confirm(String content, String content2, String content3) {
                        getP().getUpdatePrice(beans.getOrderItemList().get(0).getId(), Double.parseDouble(content3));
                    }
                });
                break;
            case R.id.delivery:
                //订单发货
                DialogUtil.dialogText(context, "是否确认发货？", new DialogUtil.DialogClickLisenter() {
                    @Override
                    public void confirm() {
                        // The delivery request carries two empty strings and the order id.
                        getP().getDelivery("", "", beans.getId());
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.confirmGoods:
                //确认收货
                DialogUtil.dialogText(context, "确认收货？", new DialogUtil.DialogClickLisenter() {
                    @Override
                    public void confirm() {
                        // The receipt confirmation sends getOrderUpdateCancel with the order id.
                        getP().getOrderUpdateCancel(beans.getId());
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.modifyNumber:
                //修改签收数量
                DialogUtil.dialogOrderDetails(context, 0, "修改签收数量", "请输入签收数量", new DialogUtil.DialogConfirmClickLisenter() {
                    @Override
                    public void confirm(String content, String content2, String content3) {
                        // The entered quantity is sent as text, unparsed, for the first item's id.
                        getP().getOrderSignQuantity(beans.getOrderItemList().get(0).getId(), content3);
                    }
                });
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, where the visibility change must
     * happen. Code 1 hides the sign button, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Jump(EventBean eventBean) {
        if (eventBean.getCode() == 1) {
            signature.setVisibility(View.GONE);
        }
    }

    /**
     * 修改价格
     * @param bean
     */
    public void getUpdatePrice(NullBean bean) {
        // The bean is ignored. Refetching the whole order redraws prices, totals and buttons from
        // the new detail result instead of patching the one changed price.
        getP().getOrderDetail(Long.parseLong(orderId));
    }
    /**
     * 订单发货
     * @param bean
     */
    public void getDelivery(NullBean bean) {
        // The PDF request takes a list of order ids, and this screen sends only its own.
        List<Long> ids=new ArrayList<>();
        ids.add(Long.parseLong(orderId));
        getP().getCreateDeliveryPdf(ids,"","",1);
    }
    /**
     * 订单发货生成pdf
     * @param bean
     */
    public void getCreateOrderPdf(OrderPdfBean bean,int type) {
        // Neither bean nor type is used. The refetch makes the status text and buttons reflect the
        // delivered order.
        getP().getOrderDetail(Long.parseLong(orderId));
    }
    /**
     * 确认收货
     * @param bean
     */
    public void getOrderUpdateCancel(NullBean bean) {
        // Only the button is hidden, and the status text keeps its old value until the next load.
        confirmGoods.setVisibility(View.GONE);
    }
    /**
     * 修改签收数量
     * @param bean
     */
    public void getOrderSignQuantity(NullBean bean) {

    }

    /**
     * Both methods that read items, getItemCount and onBindViewHolder, use the list given to the
     * constructor.
     */
    public class AllItemAdapter extends RecyclerView.Adapter<AllItemAdapter.ViewHolder> {
        private Context context;
        private List<OrderDetailBean.DataBean.OrderItemListBean> bean;

        public AllItemAdapter(Context context, List<OrderDetailBean.DataBean.OrderItemListBean> bean) {
            this.bean = bean;
            this.context = context;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView productPic;
            TextView productName;
            TextView productAttrStr;
            TextView productPrice;
            TextView productQuantity;
            LinearLayout items;

            public ViewHolder(View itemView) {
                super(itemView);
                KnifeKit.bind(this, itemView);
            }
        }

        @Override
        public AllItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row to itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final AllItemAdapter.ViewHolder holder, int position) {
            OrderDetailBean.DataBean.OrderItemListBean bean = this.bean.get(position);
            CornerTransform cornerTransform = new CornerTransform(context, UIUtils.dip2px(context, 8));
            cornerTransform.setExceptCorner(false, false, false, false);
            // skipMemoryCache(true) makes each bind load the picture again instead of reusing
            // Glide's memory cache. The same image shows while loading and when loading fails.
            Glide.with(context).load("" + bean.getProductPic())
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_buutton9)
                    .error(R.mipmap.ic_buutton9)
                    .transform(cornerTransform)
                    .into(holder.productPic);
            holder.productName.setText("" + bean.getProductName());
            holder.productAttrStr.setText(bean.getProductAttrStr() + "/" + bean.getProductUnit());
            // A last price, when present, replaces the base price. For example, a base price of
            // 12.5 with a last price of 11 shows ￥11.
            if(StringUtil.isEmpty(bean.getProductLastPrice())){
                holder.productPrice.setText("￥" + bean.getProductPrice());
            }else{
                holder.productPrice.setText("￥" + bean.getProductLastPrice());
            }
            holder.productQuantity.setText("x" + StringUtil.removeTrim(bean.getProductQuantity()));


        }

        @Override
        public int getItemCount() {
            return bean.size();
        }
    }
}

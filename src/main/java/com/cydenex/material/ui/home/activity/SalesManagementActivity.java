/*
 * Shows a paged list of sales orders for a date range with order totals, and lets the user select
 * orders and turn them into PDF documents. Loading runs through the refresh layout. A refresh or a
 * newly picked date resets to page 1 and empties orderListBeans, while load-more bumps pageNum;
 * both send the two date labels' text to the presenter. getSailStatic(bean) takes a page, resets
 * selection and appends its rows to the shared list. The ok button switches to an edit mode whose
 * per-row selection fills orderIds, and ok2 sends those ids for one order PDF. getCreateOrderPdf
 * opens the screen for the resulting document, and the two date pickers are built once in initData
 * and only shown on tap.
 */
package com.cydenex.material.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.ui.home.adapter.SalesManagementAdapter;
import com.cydenex.material.ui.home.bean.OrderPdfBean;
import com.cydenex.material.ui.home.bean.SalesManagementBean;
import com.cydenex.material.ui.home.presenter.SalesManagementPresenter;
import com.cydenex.material.util.DialogUtil;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;
import com.cydenex.material.widget.CustomTimePickerBuilder;
import com.cydenex.material.widget.CustomTimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SalesManagementActivity extends BaseActivity<SalesManagementPresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.startTime_tv)
    TextView startTime_tv;
    @BindView(R.id.startTime_time)
    TextView startTime_time;
    @BindView(R.id.startTime_img)
    ImageView startTime_img;
    @BindView(R.id.endTime_tv)
    TextView endTime_tv;
    @BindView(R.id.endTime_time)
    TextView endTime_time;
    @BindView(R.id.endTime_img)
    ImageView endTime_img;
    @BindView(R.id.orderAmount)
    TextView orderAmount;
    @BindView(R.id.orderCount)
    TextView orderCount;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rl_header)
    LinearLayout rl_header;
    @BindView(R.id.startTime)
    LinearLayout startTime;
    @BindView(R.id.endTime)
    LinearLayout endTime;
    @BindView(R.id.ok)
    LinearLayout ok;
    @BindView(R.id.ok2)
    LinearLayout ok2;

    /**
     * One-based page requested next: refresh sets it back to 1, and each load-more increments it
     * before sending the request.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request; getSailStatic treats a page shorter than this as the last one.
     */
    private int pageSize = 10;
    /**
     * Built on the first result and replaced by a fresh adapter each time ok enters edit mode;
     * later results only notify whichever adapter is current.
     */
    SalesManagementAdapter allAdapter = null;
    /**
     * Ids of rows selected in edit mode, kept in step with each row's select flag; emptied
     * together with those flags whenever a page of results arrives.
     */
    List<Long> orderIds = new ArrayList<>();
    /**
     * Every row loaded so far across pages; passed to each adapter on construction and emptied by
     * refresh before page 1 is requested.
     */
    List<SalesManagementBean.DataBean.OrderListBeanX> orderListBeans = new ArrayList<>();
    SalesManagementBean.DataBean bean;

    /**
     * Sets up refresh and load-more, fills in the default date range and builds both date pickers.
     * The first request is onResume's.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("销售管理");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed at once instead of when data returns; the request below is
                // sent either way.
                refreshLayout.finishRefresh();
                pageNum=1;
                // Emptying before the page-1 request makes the incoming rows replace the old ones,
                // because getSailStatic only appends.
                if (orderListBeans.size()>0)
                {

                    orderListBeans.clear();
                }

                // The range goes out as the labels' text, so whatever getTime last wrote there is
                // what gets queried.
                getP().getSailStatic(pageNum, pageSize,startTime_time.getText().toString(),
                        endTime_time.getText().toString());
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // Advanced before the request: with pageSize 10, the third load-more after a
                // refresh asks for page 4, rows 31 to 40.
                pageNum++;
                getP().getSailStatic(pageNum, pageSize,startTime_time.getText().toString(),
                        endTime_time.getText().toString());
            }
        });


        // Default range: the start label gets the date seven days back and the end label today,
        // both through getTime, so the start is the same weekday one week earlier.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -7);
        Date date = cal.getTime();
        Date date1 = Calendar.getInstance().getTime();


        startTime_time.setText(""+getTime(date));
        endTime_time.setText(""+getTime(date1));

        // Both pickers are built here so pvTime and pvTime2 exist before any tap on a date row
        // reaches OnClick.
        initTimePicker();
        initTimePicker2();
    }


    /**
     * Supplies the presenter that getP() hands back inside the listeners and click handlers.
     */
    @Override
    public SalesManagementPresenter newP() {
        return new SalesManagementPresenter();
    }


    /**
     * Entry point: opens this screen from the given activity through the Router helper, with no
     * extras.
     */
    public static void toSalesManagementActivity(Activity activity) {
        Router.newIntent(activity)
                .to(SalesManagementActivity.class)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sales_management_activity;
    }

    /**
     * Reloads from page 1 with the current dates, as a pull to refresh does, so returning from
     * another screen replaces the rows instead of adding them again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mRefreshLayout.autoRefresh();


    }

    /**
     * Takes one page of results: leaves edit mode, clears every selection, shows the bill totals,
     * appends the page's rows and sets up or refreshes the list. Because rows are appended, anyone
     * wanting a fresh list must empty orderListBeans first, as the refresh listener does.
     */
    public void getSailStatic(SalesManagementBean.DataBean bean) {
        // Edit-mode controls go back to their normal state: ok shows again, while ok2 and the
        // select-all text hide, matching the cleared flags below.
        ok.setVisibility(View.VISIBLE);
        ok2.setVisibility(View.GONE);
        tv_right.setVisibility(View.GONE);

        for (int i = 0; i < orderListBeans.size(); i++) {
            orderListBeans.get(i).setEditor(false);
        }

        for (int i = 0; i < orderListBeans.size(); i++) {
            orderListBeans.get(i).setSelect(false);
        }
        // Ids are dropped along with the select flags so the two never disagree after a reload.
        orderIds.clear();

        // An empty amount is shown as 0; orderCount gets no such check and is printed as it comes.
        if (StringUtil.isEmpty(bean.getBill().getOrderAmount()) ) {
            orderAmount.setText( "0");
        }else {
            orderAmount.setText( ""+bean.getBill().getOrderAmount());
        }

        orderCount.setText(""+ bean.getBill().getOrderCount());

        // New rows go after the existing ones, so on load-more page 2 follows page 1 in the same
        // list.
        for (int i = 0; i < bean.getOrderList().size(); i++) {
            orderListBeans.add(bean.getOrderList().get(i));
        }


        // The first result builds the layout manager, divider and adapter over orderListBeans;
        // later results only notify, since the adapter was built over this same list.
        if (allAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration itemDecoration1 = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            itemDecoration1.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_10));
            // Keeps a second divider from stacking up when the list is set up again, as also
            // happens on entering edit mode.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(itemDecoration1);
            }


            allAdapter = new SalesManagementAdapter(context, orderListBeans);
            recyclerView.setAdapter(allAdapter);

        } else {

            allAdapter.notifyDataSetChanged();
        }
        // Set on every result, so after a reload the delivery action is this direct one even if
        // edit mode had put in the titled version.
        allAdapter.setOnDeliveryItemClickListener(new SalesManagementAdapter.OnDeliveryItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // Outside edit mode a delivery PDF covers just this row, with an empty title, type
                // 1 and the row's id as text.
                List<Long> Ids = new ArrayList<>();
                Ids.add(orderListBeans.get(position).getId());
                getP().getCreateDeliveryPdf(Ids, "", "", 1,String.valueOf(orderListBeans.get(position).getId()));
            }
        });


        // A short page ends paging: with pageSize 10, a page of 7 rows stops further load-more,
        // while a last page of exactly 10 needs one more, empty, request before paging stops.
        if (bean.getOrderList().size()<pageSize ){
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }



    }


    /**
     * Single handler for the back button, the two date rows, select-all and the two action
     * buttons.
     */
    @OnClick({R.id.rl_left, R.id.ok, R.id.ok2, R.id.tv_right, R.id.startTime, R.id.endTime})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.startTime:

                // Tapping a date row highlights that row and its icon and dims the other row, then
                // shows that row's picker anchored on the tapped view.
                startTime_tv.setTextColor(context.getResources().getColor(R.color.color_ff8c00));
                startTime_time.setTextColor(context.getResources().getColor(R.color.color_ff8c00));
                startTime_img.setBackgroundResource(R.mipmap.xz2_icon);

                endTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                endTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                endTime_img.setBackgroundResource(R.mipmap.xz_icon);


                pvTime.show(view);
                break;
            case R.id.endTime:
                endTime_tv.setTextColor(context.getResources().getColor(R.color.color_ff8c00));
                endTime_time.setTextColor(context.getResources().getColor(R.color.color_ff8c00));
                endTime_img.setBackgroundResource(R.mipmap.xz2_icon);

                startTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                startTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                startTime_img.setBackgroundResource(R.mipmap.xz_icon);

                pvTime2.show(view);
                break;
            case R.id.tv_right:
                // Each row's flag is flipped on its own: with row A selected and row B not, a tap
                // clears A and removes its id, and selects B and adds its id.
                if (orderListBeans.size() > 0) {
                    for (int i = 0; i < orderListBeans.size(); i++) {
                        if (orderListBeans.get(i).isSelect()) {
                            orderListBeans.get(i).setSelect(false);
                            // remove gets a Long object, so it drops the first entry equal to this
                            // id, not the entry at some index.
                            orderIds.remove(Long.valueOf(orderListBeans.get(i).getId()));

                        } else {

                            orderListBeans.get(i).setSelect(true);
                            orderIds.add(orderListBeans.get(i).getId());

                        }
                    }
                    allAdapter.setList(orderListBeans);
                    allAdapter.notifyDataSetChanged();
                } else {
                    // With no rows loaded only a toast appears and the selection is left
                    // unchanged.
                    ToastUtil.showShortToast("暂无可选");
                }
                break;
            case R.id.ok:

                // Edit mode: ok hides, while the batch button ok2 and the select-all text appear.
                ok.setVisibility(View.GONE);
                ok2.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("全选");

                for (int i = 0; i < orderListBeans.size(); i++) {
                    orderListBeans.get(i).setEditor(true);
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                DividerItemDecoration itemDecoration1 = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                itemDecoration1.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_10));
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(itemDecoration1);
                }

                // A fresh adapter replaces the old one, so the listeners below belong only to edit
                // mode; the next getSailStatic keeps this adapter but clears the editor flags and
                // puts back the direct delivery action.
                allAdapter = new SalesManagementAdapter(context, orderListBeans);
                recyclerView.setAdapter(allAdapter);
                allAdapter.setOnItemClickListener(new SalesManagementAdapter.OnChooseItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // A tap toggles the row's flag and adds or removes its id in the same
                        // step, keeping the two together.
                        if (orderListBeans.get(position).isSelect()) {
                            orderListBeans.get(position).setSelect(false);

                            orderIds.remove(Long.valueOf(orderListBeans.get(position).getId()));
                        } else {

                            orderListBeans.get(position).setSelect(true);
                            orderIds.add(orderListBeans.get(position).getId());
                        }
                        allAdapter.notifyDataSetChanged();
                    }
                });
                allAdapter.setOnDeliveryItemClickListener(new SalesManagementAdapter.OnDeliveryItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // In edit mode the delivery action first asks for a title in a dialog; the
                        // request is sent only from the dialog's confirm callback.
                        DialogUtil.dialogOrderDetails(context, 2, "订单标题", "请输入订单标题", new DialogUtil.DialogConfirmClickLisenter() {
                            @Override
                            public void confirm(String title, String input1, String input2) {
                                // The PDF covers this row and anything already selected, each once;
                                // the selection itself stays as it is.
                                List<Long> Ids = new ArrayList<>(orderIds);
                                if (!Ids.contains(orderListBeans.get(position).getId())) {
                                    Ids.add(orderListBeans.get(position).getId());
                                }
                                getP().getCreateDeliveryPdf(Ids, title, "", 1,String.valueOf(orderListBeans.get(position).getId()));
                            }
                        });

                    }
                });

                break;
            case R.id.ok2:

                // With nothing selected only a toast appears; otherwise a title is asked for and
                // all selected ids go out together for one order PDF, type 0, with empty id text.
                if (orderIds.size() <= 0) {
                    ToastUtil.showShortToast("请选择订单！");
                } else {

                    DialogUtil.dialogOrderDetails(context, 2, "订单标题", "请输入订单标题", new DialogUtil.DialogConfirmClickLisenter() {
                        @Override
                        public void confirm(String title, String input1, String input2) {
                            getP().getCreateOrderPdf(orderIds, title, "",0,"");
                        }
                    });

                }
                break;
            case R.id.rl_left:
                // The back button in the title bar closes this screen.
                finish();
                break;
        }
    }

    /**
     * Opens OrderFormActivity with the document's getUrl, getExcelUrl and getName values, passing
     * type and id through unchanged.
     */
    public void getCreateOrderPdf(OrderPdfBean bean, int type, String id) {
        OrderFormActivity.toOrderFormActivity(context, type, bean.getData().getUrl(), bean.getData().getExcelUrl(), bean.getData().getName(), id);
    }

    /**
     * Pickers for the start and end labels, built once in initData and shown by OnClick.
     */
    private CustomTimePickerView pvTime;
    private CustomTimePickerView pvTime2;

    /**
     * Builds the start-date picker as a dialog pinned to the top of the screen; picking a date
     * rewrites the start label and reloads the list.
     */
    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        // Yesterday is both the wheel's initial position and the upper end of the pickable range
        // below.
        selectedDate.add(Calendar.DATE, -1);
        Calendar startDate = Calendar.getInstance();
        // Months are zero-based and the lenient Calendar rolls day 0 back by one, so month 1, day
        // 0 lands on the last day of January in that year, the earliest day that can be picked.
        startDate.set(2020, 1, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);

        // Set up as a dialog with only year, month and day wheels (the setType flags), five
        // visible items and a range from startDate to yesterday.
        pvTime = new CustomTimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label is written before autoRefresh because the refresh listener reads the
                // range from the labels.
                startTime_time.setText(""+getTime(date));
                // A new start date reloads from page 1 as a refresh does, so the new range replaces
                // the rows and can be loaded further.
                mRefreshLayout.autoRefresh();
                ToastUtil.showShortToast(getTime(date) + "");

            }
            @Override
            public  void onTimeCancel(View view){

                startTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                startTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                startTime_img.setBackgroundResource(R.mipmap.xz_icon);

                endTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                endTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                endTime_img.setBackgroundResource(R.mipmap.xz_icon);
            }

        })
                .setDividerType(WheelView.DividerType.WRAP)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.color_33))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})

                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");

                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)

                .isAlphaGradient(true)
                .build();

        // With isDialog set the picker has its own Dialog, which is styled here; the null check
        // skips the styling if none comes back.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP);

            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Handles the dialog being cancelled as a dialog, repeating the same highlight reset
            // as onTimeCancel.
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {

                    startTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                    startTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                    startTime_img.setBackgroundResource(R.mipmap.xz_icon);

                    endTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                    endTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                    endTime_img.setBackgroundResource(R.mipmap.xz_icon);


                }
            });
            params.leftMargin = 0;
            params.rightMargin = 0;
            // The picker content spans the full width with no side margins and sits at the top.
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_scale_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.TOP);
                dialogWindow.setDimAmount(0f);//设置灰色背景灰度
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x=10;
                // With top gravity, y is a pixel offset of 240 down from the top edge, placing the
                // picker below the header area.
                lp.y=240;
                dialogWindow.setAttributes(lp);
            }
        }
    }

    // 初始化
    private void initTimePicker2() {

        // Mirrors initTimePicker for the end label: the same range ending yesterday, the same
        // wheels and the same top placement, with the picked date written to endTime_time.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.add(Calendar.DATE, -1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 1, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);

        pvTime2 = new CustomTimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Written before the refresh below so the reload reads the new end date.
                endTime_time.setText(""+getTime(date));
                ToastUtil.showShortToast(getTime(date) + "");
                // A new end date reloads from page 1 as a refresh does.
                mRefreshLayout.autoRefresh();

            }
            @Override
            public  void onTimeCancel(View view){

                // Cancel resets both rows, as in the start picker.
                startTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                startTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                startTime_img.setBackgroundResource(R.mipmap.xz_icon);

                endTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                endTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                endTime_img.setBackgroundResource(R.mipmap.xz_icon);
            }


        })
                .setDividerType(WheelView.DividerType.WRAP)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.color_33))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");

                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // Same top-of-screen dialog styling and cancel handling as the start picker.
        Dialog mDialog = pvTime2.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP);

            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {

                    startTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                    startTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                    startTime_img.setBackgroundResource(R.mipmap.xz_icon);

                    endTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                    endTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                    endTime_img.setBackgroundResource(R.mipmap.xz_icon);


                }
            });
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime2.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_scale_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.TOP);
                dialogWindow.setDimAmount(0f);//设置灰色背景灰度
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x=10;
                lp.y=240;
                dialogWindow.setAttributes(lp);
            }
        }
    }
    /**
     * Formats a date as yyyy-MM-dd in the default time zone, dropping the time of day. This text
     * is both shown in the labels and sent as the query range, so changing the pattern changes the
     * request.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}

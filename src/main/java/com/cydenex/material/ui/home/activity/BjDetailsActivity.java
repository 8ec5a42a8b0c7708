/*
 * Shows the details of one Bj request and the quotes already given on it, and lets the user submit
 * a quote through a dialog that slides up from the bottom. initData either renders the DataBean
 * passed in the intent or asks the presenter to load it by id; the presenter then calls back into
 * getXunjia. showDetails fills the header and asks the presenter for the quote list, whose
 * callback getXunjiaRelationList switches between the list and the quote button. The dialog's code
 * button makes the presenter deliver a code to getAuthCode, and confirm checks the typed code
 * against it before submitting. On success, getXunjiaRelation reloads the list.
 */
package com.cydenex.material.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.cydenex.material.MainActivity;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.ui.home.bean.BjBean;
import com.cydenex.material.ui.home.bean.BjRelationBean;
import com.cydenex.material.ui.home.presenter.BjDetailsPresenter;
import com.cydenex.material.util.DialogUtil;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;
import com.cydenex.material.util.XEditTextUtil;
import com.cydenex.material.widget.CircleImageView;
import com.cydenex.material.widget.CountdownView;

import java.util.List;

public class BjDetailsActivity extends BaseActivity<BjDetailsPresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.productName)
    TextView productName;

    @BindView(R.id.productCategoryName)
    TextView productCategoryName;

    @BindView(R.id.projectInfo)
    TextView projectInfo;

    @BindView(R.id.projectAddress)
    TextView projectAddress;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.needAmount)
    TextView needAmount;

    @BindView(R.id.note)
    TextView note;

    @BindView(R.id.contact)
    TextView contact;

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.pic)
    CircleImageView pic;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.bj)
    LinearLayout bj;

    @BindView(R.id.bj_no)
    LinearLayout bj_no;

    /**
     * Current request; null until the intent extra or the presenter's load supplies it, and read
     * later by quote submission and the phone button.
     */
    private BjBean.DataBean bean = null;
    private String id = "";
    private int type = 0;   //0: data passed in the intent, otherwise loaded by id

    @Override
    public int getLayoutId() {
        return R.layout.bj_details_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("报价单详情");

        bean = (BjBean.DataBean) getIntent().getSerializableExtra("data");
        // type is 0 when the extra is absent, so callers that pass only "data" take the
        // direct-render path; any other value loads by id and also changes back navigation.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");

        if (type == 0) {
            showDetails(bean);
        } else {
            // On this path the id extra must be a decimal string that fits in a long, and the
            // screen stays empty until the presenter calls getXunjia.
            getP().getXunjia(Long.parseLong(id));
        }
    }

    /**
     * Presenter callback for the load-by-id path; the bean is stored before rendering because
     * OnClick and getXunjiaRelation read this.bean later.
     */
    public void getXunjia(BjBean.DataBean bean) {
        this.bean = bean;
        showDetails(this.bean);
    }

    /**
     * A null bean leaves the views untouched and also skips the quote-list request.
     */
    private void showDetails(BjBean.DataBean bean) {
        if (bean != null) {
            name.setText(bean.getUsername());
            time.setText(bean.getCreateTime());
            // Prefixing "" turns a null logo into the text "null" rather than handing null to
            // Glide.
            Glide.with(context).load("" + bean.getUserLogo()).into(pic);
            productName.setText(bean.getProductName());
            productCategoryName.setText(bean.getProductCategoryName());
            projectInfo.setText(bean.getProjectInfo());
            projectAddress.setText(bean.getProjectAddress());
            // Start and end dates are joined with a separator, e.g. start A and end B show "A 至
            // B".
            date.setText(bean.getStartDate() + " 至 " + bean.getEndDate());
            needAmount.setText(bean.getNeedAmount());
            note.setText(bean.getNote());
            contact.setText(bean.getProjectLinkman());
            phone.setText(bean.getMobile());

            // The quote list is requested only after the header is filled, so both entry paths end
            // with a fresh list.
            getP().getXunjiaRelationList(bean.getId());
        }
    }

    /**
     * Holds the code delivered by getAuthCode; confirm compares the typed code with it exactly.
     */
    private String authCode = "";

    @OnClick({R.id.rl_left, R.id.callPhone, R.id.bj})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                // The back arrow mirrors onBackPressed: finish for type 0, otherwise go to
                // MainActivity.
                if (type == 0)
                    finish();
                else
                    MainActivity.toMainActivity(context);
                break;
            case R.id.bj:
                // Checks run in this order and stop at the first failure with a toast; note is the
                // only field not required. The presenter is called only when the typed code equals
                // authCode, and it receives the dialog so the success callback can close it.
                showBjDialog(context, new DialogUtil.DialogClickLisenters() {
                    @Override
                    public void confirm(String monthPrice,String price,String prepay,String supplyMobile,String code, String note, Dialog dialog) {
                        if (StringUtil.isEmpty(monthPrice)) {
                            ToastUtil.showShortToast("请输入月结价金额");
                            return;
                        }
                        if (StringUtil.isEmpty(price)) {
                            ToastUtil.showShortToast("请输入现金价金额");
                            return;
                        }
                        if (StringUtil.isEmpty(prepay)) {
                            ToastUtil.showShortToast("请输入预付款价金额");
                            return;
                        }
                        if (StringUtil.isEmpty(supplyMobile)) {
                            ToastUtil.showShortToast("请输入手机号码");
                            return;
                        }
                        if (StringUtil.isEmpty(code)) {
                            ToastUtil.showShortToast("请输入验证码");
                            return;
                        }
                        if (!code.equals(authCode)) {
                            ToastUtil.showShortToast("请输入正确验证码");
                            return;
                        }
                        getP().getXunjiaRelation(bean.getId(), monthPrice, price, prepay,supplyMobile,note, bean.getProductName(), dialog);
                    }

                    @Override
                    public void cancel() {
                    }
                });

                break;
            case R.id.callPhone:
                // Dials only when a request is loaded and has a non-empty mobile; otherwise a
                // toast says there is no number.
                if (bean != null && !StringUtil.isEmpty(bean.getMobile()))
                    StringUtil.callPhone(context, bean.getMobile());
                else
                    ToastUtil.showShortToast("无联系号码");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Type 0 screens just finish; other types open MainActivity instead.
        if (type == 0)
            finish();
        else
            MainActivity.toMainActivity(context);
    }

    /**
     * Presenter callback with the quotes for the current request. A non-empty list hides the quote
     * button bj and shows bj_no and the list container ll. An empty list shows bj and hides the
     * other two. Each call builds a new adapter, so a reload replaces the old rows.
     */
    public void getXunjiaRelationList(BjRelationBean bean) {
        if (bean.getData().getList().size() > 0) {
            bj.setVisibility(View.GONE);
            bj_no.setVisibility(View.VISIBLE);
            ll.setVisibility(View.VISIBLE);

            recyclerView.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
            BjDetailsAdapter adapter = new BjDetailsAdapter(context, bean.getData().getList());
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            ll.setVisibility(View.GONE);
            bj.setVisibility(View.VISIBLE);

            bj_no.setVisibility(View.GONE);
        }
    }

    /**
     * Success callback of a submit: it closes the dialog passed through the presenter and reloads
     * the quotes, which hides bj once the list is non-empty.
     */
    public void getXunjiaRelation(NullBean bean, Dialog dialog) {
        ToastUtil.showShortToast("报价成功！");
        dialog.dismiss();
        getP().getXunjiaRelationList(this.bean.getId());
    }

    /**
     * Stores the code carried in the response data and starts the requesting button's countdown
     * with a total of 60.
     */
    public void getAuthCode(NullBean bean, CountdownView to_obtain) {
        authCode = bean.getData();

        to_obtain.setTotalTime(60);
        to_obtain.start();
    }

    /**
     * Builds, shows and returns the quote form dialog; the listener receives the raw text of every
     * field plus the dialog. The close icon calls cancel and then dismisses, while touching
     * outside dismisses without calling cancel.
     */
    public Dialog showBjDialog(Context mContext, final DialogUtil.DialogClickLisenters dialogClickLisenter) {
        final Dialog dialog = new Dialog(mContext, R.style.myDialogTheme);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;// 设置Dialog所装载的窗口显示的位置
            }
        }
        View view = View.inflate(mContext, R.layout.dialog_bj, null);
        ImageView shutDown = view.findViewById(R.id.shut_down);
        LinearLayout ok = view.findViewById(R.id.ok);
        XEditTextUtil monthPrice = view.findViewById(R.id.monthPrice);
        XEditTextUtil price = view.findViewById(R.id.price);
        XEditTextUtil prepay = view.findViewById(R.id.prepay);
        XEditTextUtil supplyMobile = view.findViewById(R.id.supplyMobile);
        XEditTextUtil note = view.findViewById(R.id.note);
        XEditTextUtil code = view.findViewById(R.id.code);

        CountdownView to_obtain = view.findViewById(R.id.to_obtain);
        // A code can be requested only after a phone number is typed; the button itself goes to
        // the presenter so getAuthCode can start its countdown.
        to_obtain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtil.isEmpty(supplyMobile.getTextEx().toString())){
                    ToastUtil.showShortToast("输入手机号码");
                    return;
                }

                getP().getAuthCode(supplyMobile.getTextEx().toString(), to_obtain);
            }
        });
        shutDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickLisenter.cancel();
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickLisenter.confirm(monthPrice.getTextEx().toString(), price.getTextEx().toString(), prepay.getTextEx().toString(),supplyMobile.getTextEx().toString(),code.getTextEx().toString(), note.getTextEx().toString(), dialog);
            }
        });

        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim_bottom_to_top);

        // Decor padding is removed and the width set to match the parent, so the form spans the
        // full screen width.
        window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    @Override
    public BjDetailsPresenter newP() {
        return new BjDetailsPresenter();
    }

    /**
     * Only the "data" extra is set, so type stays 0 and the passed bean is rendered directly.
     */
    public static void toBjDetailsActivity(Activity context, BjBean.DataBean bean) {
        Router.newIntent(context).to(BjDetailsActivity.class).putSerializable("data", bean).launch();
    }

    /**
     * Renders each quote as one row. It keeps the list reference it was given, so getItemCount
     * reflects that list's current size.
     */
    public class BjDetailsAdapter extends RecyclerView.Adapter<BjDetailsAdapter.ViewHolder> {

        private Context context;
        private List<BjRelationBean.DataBean.ListBean> bean;

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.pic)
            CircleImageView pic;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.monthPrice)
            TextView monthPrice;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.prepay)
            TextView prepay;
            @BindView(R.id.note)
            TextView note;
            @BindView(R.id.items)
            LinearLayout items;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding once per row view lets recycled holders reuse their views in
                // onBindViewHolder.
                KnifeKit.bind(this, itemView);
            }
        }

        public BjDetailsAdapter(Context context, List<BjRelationBean.DataBean.ListBean> bean) {
            this.bean = bean;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bj_details_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each value is prefixed with "", so whatever its type, setText receives a String, and
            // a null shows as "null".
            final BjRelationBean.DataBean.ListBean bean = this.bean.get(position);
            holder.name.setText("" + bean.getSupplyName());
            holder.time.setText("" + bean.getUpdateTime());
            holder.monthPrice.setText("" + bean.getMonthPrice());
            holder.price.setText("" + bean.getPrice());
            holder.prepay.setText("" + bean.getPrepay());
            holder.note.setText("" + bean.getNote());
            Glide.with(context).load("" + bean.getSupplyLogo()).into(holder.pic);

            holder.items.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }
    }
}

/*
 * Shows one generated document. The title follows type, name shows the name extra, and two rows
 * open the PDF and Excel links in an outside viewer. initData finds its own views and hooks
 * rl_left, pdf, excel and delete to OnClick by method reference before reading the extras, so no
 * view binder is involved. Deleting goes through a confirm dialog to the presenter, and
 * getDleteDeliveryPaper is the success handler.
 */
package com.cydenex.material.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.ui.home.presenter.OrderFormPresenter;
import com.cydenex.material.util.DialogUtil;
import com.cydenex.material.util.StringUtil;
import com.cydenex.material.util.ToastUtil;

/**
 * 生成的文件：type 0 出货单，1 配送清单（id 为订单id时可删除），3 账单。
 * The PDF (url) and the Excel file (excelUrl) are opened by an app that views the link.
 */
public class OrderFormActivity extends BaseActivity<OrderFormPresenter> {
    TextView tv_title;
    TextView name;
    LinearLayout excel;
    LinearLayout delete;

    /**
     * Holds the type extra, default 0; it picks the title and decides whether delete can show.
     */
    private int type;
    private String url;
    private String excelUrl;
    /**
     * The delivery-note id as a string; it must parse as a long when delete is confirmed.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.order_form_activity;
    }

    @Override
    public OrderFormPresenter newP() {
        return new OrderFormPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title = findViewById(R.id.tv_title);
        name = findViewById(R.id.name);
        excel = findViewById(R.id.excel);
        delete = findViewById(R.id.delete);
        findViewById(R.id.rl_left).setOnClickListener(this::OnClick);
        findViewById(R.id.pdf).setOnClickListener(this::OnClick);
        excel.setOnClickListener(this::OnClick);
        delete.setOnClickListener(this::OnClick);

        type = getIntent().getIntExtra("type", 0);
        url = getIntent().getStringExtra("url");
        excelUrl = getIntent().getStringExtra("excelUrl");
        id = getIntent().getStringExtra("id");
        // type 1 and type 3 get their own titles; every other value, for example 0 or 2, shows
        // 出货单.
        tv_title.setText(type == 1 ? "配送清单" : type == 3 ? "账单" : "出货单");
        name.setText(getIntent().getStringExtra("name") + "");
        // A bill passes its one file as both links, so the second row is hidden then.
        if (StringUtil.isEmpty(excelUrl) || excelUrl.equals(url)) {
            excel.setVisibility(View.GONE);
        }
        // Only a delivery note opened for one order (id not "") can be deleted.
        if (type == 1 && !StringUtil.isEmpty(id)) {
            delete.setVisibility(View.VISIBLE);
        }
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.pdf:
                open(url);
                break;
            case R.id.excel:
                open(excelUrl);
                break;
            case R.id.delete:
                DialogUtil.dialogText(context, "是否删除配送单？", new DialogUtil.DialogClickLisenter() {
                    @Override
                    public void confirm() {
                        // Long.parseLong needs id to be a decimal number; the delete row shows
                        // only when id is non-empty.
                        getP().getDleteDeliveryPaper(Long.parseLong(id));
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
        }
    }

    private void open(String link) {
        // An empty link gives a toast instead of an intent with an empty URI.
        if (StringUtil.isEmpty(link)) {
            ToastUtil.showShortToast("暂无文件");
            return;
        }
        // ACTION_VIEW leaves the choice of app to the system, based on the link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * 删除配送单成功
     */
    public void getDleteDeliveryPaper(NullBean bean) {
        // The screen closes because the note it showed has just been deleted.
        ToastUtil.showShortToast("删除成功");
        finish();
    }

    /**
     * Each argument becomes the extra of the same name read in initData; if id is empty, delete is
     * never made visible.
     */
    public static void toOrderFormActivity(Activity activity, int type, String url, String excelUrl, String name, String id) {
        Router.newIntent(activity)
                .to(OrderFormActivity.class)
                .putInt("type", type)
                .putString("url", url)
                .putString("excelUrl", excelUrl)
                .putString("name", name)
                .putString("id", id)
                .launch();
    }
}

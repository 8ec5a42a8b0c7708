/*
 * Shows one product and lets the user toggle its shelf status, edit it, or see more reviews. The
 * product id arrives as the "id" intent extra, and each onResume asks the presenter for the
 * product's details. getProductDetail fills the banner, prices, stock, ship-from text, up to three
 * reviews and the HTML description. OnClick confirms a status change in a dialog and sends the
 * opposite status to the presenter. getProductUpdate then reloads the details, so publishStatus is
 * set only from loaded data. GoodsDetailsActivity_ViewBinding supplies the view fields and the
 * click wiring.
 */
package com.cydenex.material.ui.home.activity;

import android.app.Activity;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;
import com.cydenex.material.R;
import com.cydenex.material.base.BaseActivity;
import com.cydenex.material.baseBean.NullBean;
import com.cydenex.material.ui.home.adapter.ProductEvaluationAdapter;
import com.cydenex.material.ui.home.bean.ProductDetailBean;
import com.cydenex.material.ui.home.presenter.GoodsDetailsPresenter;
import com.cydenex.material.util.DialogUtil;
import com.cydenex.material.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsPresenter> {

    AppBarLayout appBarLayout;
    Toolbar toolbar_view;
    CollapsingToolbarLayout collapsingToolbar;
    Button back_views;
    XBanner beanner;
    TextView price;
    TextView yccMonthPrice;
    TextView name;
    TextView productSn;
    TextView stock;
    TextView companyAddress;
    TextView productCommentCount;
    RecyclerView recycler_view;
    TextView more;
    WebView web_view;
    TextView shelvesTv;

    /**
     * The product id as text; each presenter call parses it with Long.parseLong.
     */
    private String id;
    //发布状态
    private int publishStatus = 0;
    private ProductDetailBean.DataBean dataBean;

    @Override
    public int getLayoutId() {
        return R.layout.goods_details_activity;
    }

    @Override
    public GoodsDetailsPresenter newP() {
        return new GoodsDetailsPresenter();
    }

    @Override
    public void initData(Bundle bundle) {

        // getStringExtra returns null when the extra is absent, and the parse in onResume then
        // throws NumberFormatException, as it does for any non-numeric id.
        id = getIntent().getStringExtra("id");

        // The total scroll range is the offset at which the app bar is fully collapsed. With a
        // range of 300, an offset of -300 takes the first branch and shows common_returns, while
        // -120 keeps back_icon.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // Centering and colour are applied only when collapsed, but both branches
                    // empty the title, so no title text shows either way.
                    collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER);
                    int color = getResources().getColor(R.color.color_33);
                    collapsingToolbar.setCollapsedTitleTextColor(color);
                    collapsingToolbar.setTitle("");
                    back_views.setBackgroundResource(R.mipmap.common_returns);
                } else {
                    collapsingToolbar.setTitle("");
                    back_views.setBackgroundResource(R.mipmap.back_icon);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData re-reads the product each time the screen comes
        // back, for example after the editor opened from OnClick closes.
        getP().getProductDetail(Long.parseLong(id));
    }

    /**
     * 获取商品详情
     */
    public void getProductDetail(ProductDetailBean.DataBean bean) {

        dataBean = bean;
        if (!StringUtil.isEmpty(bean.getProduct().getAlbumPics())) {
            // albumPics holds comma-separated image addresses; "a.jpg,b.jpg" gives two banner
            // pages. The same list is captured below, so each page loads the address at its own
            // position.
            final List<String> list = Arrays.asList(bean.getProduct().getAlbumPics().split(","));
            beanner.setData(list, null);
            // Outline clipping exists only from Lollipop on; older devices show the banner with
            // square edges, while each image is still rounded by Glide.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                beanner.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 5f);
                    }
                });
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                beanner.setClipToOutline(true);
            }

            beanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Rounds each image's corners by 5 px, the same radius as the banner outline.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5));

                    // context is this activity, so Glide ties the load to its lifecycle.
                    Glide.with(context)
                            .load(list.get(position))
                            .apply(options.placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                            .into((ImageView) view);
                }
            });
        }

        //上下架状态
        publishStatus = bean.getProduct().getPublishStatus();
        // Only 0 counts as unpublished. Any other value makes the button read 下架, and OnClick will
        // then send 0.
        if (publishStatus == 0) {
            shelvesTv.setText("上架");
        } else {
            shelvesTv.setText("下架");
        }
        //设置价格
        price.setText(bean.getProduct().getPrice()+"/"+bean.getProduct().getUnit());
        //租金
        yccMonthPrice.setText("¥"+bean.getProduct().getYccMonthPrice()+"/"+bean.getProduct().getUnit());
        //商品名称
        name.setText(bean.getProduct().getName() + "");
        //商品编号
        productSn.setText("编号: " + bean.getProduct().getProductSn());
        //库存
        stock.setText("库存: " + bean.getProduct().getStock());
        //发货地
        if (!StringUtil.isEmpty(bean.getProduct().getDetailDesc())) {
            // The ship-from line appears only when detailDesc has text; otherwise it is hidden, so
            // no bare label is left.
            companyAddress.setVisibility(View.VISIBLE);
            companyAddress.setText("发货地: " + bean.getProduct().getDetailDesc());
        } else {
            companyAddress.setVisibility(View.GONE);
        }

        //商品评价
        if (bean.getPmsCommentList().size() > 0) {
            // At most three reviews are listed, but the header counts all of them: with 5 reviews
            // the list holds items 0 to 2 and the header reads 商品评价（5）. With no reviews this block
            // is skipped, and the list and count from any earlier load stay as they were.
            final List<ProductDetailBean.DataBean.PmsCommentListBean> list = new ArrayList<>();
            if (bean.getPmsCommentList().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    list.add(bean.getPmsCommentList().get(i));
                }
            } else {
                for (int i = 0; i < bean.getPmsCommentList().size(); i++) {
                    list.add(bean.getPmsCommentList().get(i));
                }
            }
            productCommentCount.setText("商品评价（" + bean.getPmsCommentList().size() + "）");


            recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            ProductEvaluationAdapter productEvaluationAdapter = new ProductEvaluationAdapter(context, list);
            recycler_view.setAdapter(productEvaluationAdapter);
        }

        //商品介绍
        if (!StringUtil.isEmpty(bean.getProduct().getDetailMobileHtml())) {
            // The description loads only when detailMobileHtml has text; otherwise the WebView
            // keeps what it showed last.
            WebSettings settings =  web_view.getSettings();
            //开启JavaScript支持
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(false);
            settings.setDisplayZoomControls(false);
            //单列布局
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true);
            settings.setDomStorageEnabled(true);
            //图片宽度不超过屏幕
            String data = bean.getProduct().getDetailMobileHtml().replace("<img","<img style=\"max-width:100%;height:auto\"");
            // The HTML is loaded as an inline utf-8 string with a null base URL rather than
            // fetched from an address.
            web_view.loadDataWithBaseURL(null,data,"text/html","utf-8",null);
        }
    }

    /**
     * Handles clicks from back_views, shelves, editor and more, all of which are wired by the
     * binding class.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_views:
                this.finish();
                break;
            case R.id.shelves:
                //上架
                if (publishStatus == 0) {
                    // Confirm asks the presenter to set status 1. Cancel only closes the dialog,
                    // so publishStatus and the label stay unchanged until a reload.
                    DialogUtil.dialogText(context, "是否上架", new DialogUtil.DialogClickLisenter() {
                        @Override
                        public void confirm() {
                            getP().getPublishStatus(Long.parseLong(id), 1);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else { //下架
                    // Mirrors the branch above but requests status 0.
                    DialogUtil.dialogText(context, "是否下架", new DialogUtil.DialogClickLisenter() {
                        @Override
                        public void confirm() {
                            getP().getPublishStatus(Long.parseLong(id), 0);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.editor:
                //编辑
                GoodsEditorActivity.toGoodsEditorActivity(context, id);
                break;
            case R.id.more:
                //更多商品评价
                ProductEvaluationActivity.toProductEvaluationActivity(context, id);
                break;
        }
    }

    /**
     * 商品上下架结果
     */
    public void getProductUpdate(NullBean nullBean) {
        //重新获取商品详情
        getP().getProductDetail(Long.parseLong(id));
    }

    /**
     * 跳转
     */
    public static void toGoodsDetailsActivity(Activity activity, String id) {
        // The id extra is what initData reads and what every later request parses as a long.
        Router.newIntent(activity)
                .to(GoodsDetailsActivity.class)
                .putString("id", id)
                .launch();
    }
}

/*
 * Connects a GoodsDetailsActivity to its inflated layout. The constructor looks up every required
 * view in source, casts it to the field's type and stores it on target. It gives back_views, more,
 * shelves and editor debounced click listeners, all of which call target.OnClick. unbind nulls
 * every view field, detaches the four listeners, then clears target so a repeat call throws
 * IllegalStateException. The string arguments name a field or method and are used only in the
 * error raised when an id is missing from source.
 */
package com.cydenex.material.ui.home.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.cydenex.material.R;

public class GoodsDetailsActivity_ViewBinding<T extends GoodsDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The four click views are held here so unbind can detach their listeners; shelves and editor
   * have no activity field, so these are the only references kept to them.
   */
  private View backViewsView;

  private View shelvesView;

  private View editorView;

  private View moreView;

  public GoodsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Field names need not match ids: appBarLayout comes from R.id.appBar, and collapsingToolbar
    // comes from R.id.collapsing_toolbar.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar_view = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbar_view'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // back_views is both a field and a click target, so it is found once as a plain View, then
    // castView checks that it is a Button before storing it.
    view = Utils.findRequiredView(source, R.id.back_views, "field 'back_views' and method 'OnClick'");
    target.back_views = Utils.castView(view, R.id.back_views, "field 'back_views'", Button.class);
    backViewsView = view;
    // Debouncing keeps rapid repeated taps from each running OnClick, for example finishing or
    // opening the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.beanner = Utils.findRequiredViewAsType(source, R.id.beanner, "field 'beanner'", XBanner.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.yccMonthPrice = Utils.findRequiredViewAsType(source, R.id.yccMonthPrice, "field 'yccMonthPrice'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.productSn = Utils.findRequiredViewAsType(source, R.id.productSn, "field 'productSn'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
    target.productCommentCount = Utils.findRequiredViewAsType(source, R.id.productCommentCount, "field 'productCommentCount'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // more follows the same find-then-cast steps and is stored as a TextView.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'OnClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.shelvesTv = Utils.findRequiredViewAsType(source, R.id.shelvesTv, "field 'shelvesTv'", TextView.class);
    // shelves is only a click target; the label the activity changes is the separate shelvesTv.
    view = Utils.findRequiredView(source, R.id.shelves, "method 'OnClick'");
    shelvesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // editor, like shelves, is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.editor, "method 'OnClick'");
    editorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are cleared, the activity no longer holds references to the layout's views.
    target.appBarLayout = null;
    target.toolbar_view = null;
    target.collapsingToolbar = null;
    target.back_views = null;
    target.beanner = null;
    target.price = null;
    target.yccMonthPrice = null;
    target.name = null;
    target.productSn = null;
    target.stock = null;
    target.companyAddress = null;
    target.productCommentCount = null;
    target.recycler_view = null;
    target.more = null;
    target.web_view = null;
    target.shelvesTv = null;

    // Detaching the listeners removes each view's path back to target through the anonymous
    // listener.
    backViewsView.setOnClickListener(null);
    backViewsView = null;

    shelvesView.setOnClickListener(null);
    shelvesView = null;

    editorView.setOnClickListener(null);
    editorView = null;

    moreView.setOnClickListener(null);
    moreView = null;

    this.target = null;
  }
}

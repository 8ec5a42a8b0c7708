/*
 * Connects MainActivity's annotated fields and click handler to its layout. The constructor looks
 * up eleven views by id and assigns them to the activity's fields. It then finds eleven clickable
 * views, keeps a reference to each and gives each a DebouncingOnClickListener that forwards to
 * target.OnClick. unbind undoes this in reverse: it nulls the fields, removes each listener, drops
 * the kept views and finally clears target, so a second unbind throws.
 */
package com.cydenex.material;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydenex.material.widget.CircleImageView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Not null from construction until unbind. unbind treats null as "already cleared".
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener later.
   */
  private View view2131296315;

  private View view2131296623;

  private View view2131296762;

  private View view2131296844;

  private View view2131296422;

  private View view2131296624;

  private View view2131296625;

  private View view2131296626;

  private View view2131296627;

  private View view2131296628;

  private View view2131296365;

  /**
   * Must run on the main thread. findRequiredViewAsType throws if an id is missing or has the
   * wrong type. The quoted string names the field or method in that error message.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local reused for each clickable view before it is saved to its own field.
    View view;
    target.avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avator'", CircleImageView.class);
    target.supplyName = Utils.findRequiredViewAsType(source, R.id.supplyName, "field 'supplyName'", TextView.class);
    target.fansCount = Utils.findRequiredViewAsType(source, R.id.fansCount, "field 'fansCount'", TextView.class);
    target.supplyContent = Utils.findRequiredViewAsType(source, R.id.supplyContent, "field 'supplyContent'", TextView.class);
    target.newOrderCount = Utils.findRequiredViewAsType(source, R.id.newOrderCount, "field 'newOrderCount'", TextView.class);
    target.preReceiveOrderCount = Utils.findRequiredViewAsType(source, R.id.preReceiveOrderCount, "field 'preReceiveOrderCount'", TextView.class);
    target.preSignOrderCount = Utils.findRequiredViewAsType(source, R.id.preSignOrderCount, "field 'preSignOrderCount'", TextView.class);
    target.finishedOrderCount = Utils.findRequiredViewAsType(source, R.id.finishedOrderCount, "field 'finishedOrderCount'", TextView.class);
    target.closedOrderCount = Utils.findRequiredViewAsType(source, R.id.closedOrderCount, "field 'closedOrderCount'", TextView.class);
    target.previewCount = Utils.findRequiredViewAsType(source, R.id.previewCount, "field 'previewCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Click lookups pass "method 'OnClick'" so a missing id names the handler in the error.
    view = Utils.findRequiredView(source, R.id.accountInformation, "method 'OnClick'");
    view2131296315 = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances. A second
    // tap that arrives before the main thread re-enables it is dropped, even on a different tile.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because OnClick chooses the screen by switching on its id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order, "method 'OnClick'");
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.salesManagement, "method 'OnClick'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.statementManagement, "method 'OnClick'");
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodityManagement, "method 'OnClick'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // order1 to order5 go to the same OnClick. Only the id decides which order tab opens.
    view = Utils.findRequiredView(source, R.id.order1, "method 'OnClick'");
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order2, "method 'OnClick'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order3, "method 'OnClick'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order4, "method 'OnClick'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order5, "method 'OnClick'");
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last clickable view, the quotation tile, follows the same pattern.
    view = Utils.findRequiredView(source, R.id.baojiadan, "method 'OnClick'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Call once, when the activity's views are torn down.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the detached layout be collected even if the activity
    // object lives on.
    target.avator = null;
    target.supplyName = null;
    target.fansCount = null;
    target.supplyContent = null;
    target.newOrderCount = null;
    target.preReceiveOrderCount = null;
    target.preSignOrderCount = null;
    target.finishedOrderCount = null;
    target.closedOrderCount = null;
    target.previewCount = null;
    target.mRefreshLayout = null;

    // Each anonymous listener holds the activity through target. Removing them breaks the link
    // from view to activity.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;

    // Cleared last, so the null check above can tell that the bindings are gone.
    this.target = null;
  }
}

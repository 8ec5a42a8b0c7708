/*
 * Finds each view of a product-evaluation row by resource id and stores it in the matching field
 * of the given view holder, then clears those fields on unbind. The constructor must run before
 * unbind, and unbind works only once.
 */
package com.cydenex.material.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;
import com.cydenex.material.widget.xlhratingbar.XLHRatingBar;

public class ProductEvaluationAdapter$ViewHolder_ViewBinding<T extends ProductEvaluationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductEvaluationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id, or holds a view of another type,
    // construction fails with a message naming the field.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", XLHRatingBar.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.pic = null;
    target.content = null;
    target.time = null;
    target.rating = null;
    target.recycler_view = null;

    // Dropping the holder reference is what marks this binding as cleared.
    this.target = null;
  }
}

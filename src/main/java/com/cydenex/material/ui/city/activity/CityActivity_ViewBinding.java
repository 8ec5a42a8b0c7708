/*
 * Looks up ten views of CityActivity's layout by resource id and stores each in the matching
 * activity field. A view that is missing or has the wrong class makes the constructor fail through
 * Utils, with the quoted field name in the message. unbind then nulls every field and drops the
 * target, so a second unbind throws.
 */
package com.cydenex.material.ui.city.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.material.R;
import com.cydenex.material.ui.city.view.LetterListView;
import com.cydenex.material.util.XEditTextUtil;

public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
  protected T target;

  /**
   * The source view must already contain every listed id; there are no optional bindings, so any
   * layout change must keep all ten ids.
   */
  public CityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mToolbar'", LinearLayout.class);
    target.searchContentEt = Utils.findRequiredViewAsType(source, R.id.edit, "field 'searchContentEt'", XEditTextUtil.class);
    target.totalCityLv = Utils.findRequiredViewAsType(source, R.id.total_city_lv, "field 'totalCityLv'", ListView.class);
    // The letter index column is a custom LetterListView, so the layout must declare that class at
    // this id.
    target.lettersLv = Utils.findRequiredViewAsType(source, R.id.total_city_letters_lv, "field 'lettersLv'", LetterListView.class);
    target.searchCityLv = Utils.findRequiredViewAsType(source, R.id.search_city_lv, "field 'searchCityLv'", ListView.class);
    target.noSearchDataTv = Utils.findRequiredViewAsType(source, R.id.no_search_result_tv, "field 'noSearchDataTv'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    target.city_name = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'city_name'", TextView.class);
    target.city_ll = Utils.findRequiredViewAsType(source, R.id.city_ll, "field 'city_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.searchContentEt = null;
    target.totalCityLv = null;
    target.lettersLv = null;
    target.searchCityLv = null;
    target.noSearchDataTv = null;
    target.tv_right = null;
    target.rl_left = null;
    target.city_name = null;
    target.city_ll = null;

    // Clearing target here is what arms the guard above.
    this.target = null;
  }
}

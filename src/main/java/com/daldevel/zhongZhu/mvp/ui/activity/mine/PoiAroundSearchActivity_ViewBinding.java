/*
 * ButterKnife-style binder that looks up six views in PoiAroundSearchActivity's layout by id,
 * assigns them to its fields, and nulls those fields again on unbind.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.daldevel.zhongZhu.R;

public class PoiAroundSearchActivity_ViewBinding implements Unbinder {
  private PoiAroundSearchActivity target;
  /**
   * Uses the window's decor view as root, so it only finds views after the activity's content view
   * is set.
   */
  public PoiAroundSearchActivity_ViewBinding(PoiAroundSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  public PoiAroundSearchActivity_ViewBinding(PoiAroundSearchActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type.
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.input_edittext, "field 'mSearchText'", EditText.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'searchButton'", TextView.class);
    target.mPoiDetail = Utils.findRequiredViewAsType(source, R.id.poi_detail, "field 'mPoiDetail'", RelativeLayout.class);
    target.mPoiName = Utils.findRequiredViewAsType(source, R.id.poi_name, "field 'mPoiName'", TextView.class);
    target.mPoiAddress = Utils.findRequiredViewAsType(source, R.id.poi_address, "field 'mPoiAddress'", TextView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapview'", MapView.class);
  }

  @Override
  public void unbind() {
    PoiAroundSearchActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any repeat call reaches the check above.
    this.target = null;

    target.mSearchText = null;
    target.searchButton = null;
    target.mPoiDetail = null;
    target.mPoiName = null;
    target.mPoiAddress = null;
    target.mapview = null;
  }
}

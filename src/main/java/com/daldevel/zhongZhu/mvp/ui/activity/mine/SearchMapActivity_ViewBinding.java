/*
 * Butter Knife binding for the map activity's three views: the search field, the search button
 * text view and the MapView. The constructors find each by id under the given root, the window's
 * decor view by default, and throw if a view is missing or of the wrong type. unbind nulls the
 * fields once; a second call throws IllegalStateException.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.daldevel.zhongZhu.R;

public class SearchMapActivity_ViewBinding implements Unbinder {
    private SearchMapActivity target;

    public SearchMapActivity_ViewBinding(SearchMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchMapActivity_ViewBinding(SearchMapActivity target, View source) {
        this.target = target;

        target.ceSearch = Utils.findRequiredViewAsType(source, R.id.ay_map_key_et, "field 'ceSearch'", EditText.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.ay_map_case_tv, "field 'tvRight'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.location_map, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        SearchMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ceSearch = null;
        target.tvRight = null;
        target.mMapView = null;
    }
}

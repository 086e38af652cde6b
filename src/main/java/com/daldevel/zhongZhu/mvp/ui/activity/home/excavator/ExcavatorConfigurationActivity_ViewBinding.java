/*
 * Connects the activity's four view fields to the views in its layout and clears them again. The
 * one-argument constructor searches from the window's decor view. The two-argument constructor
 * looks up each id under the given root as the expected widget type, passing the field name for
 * error messages. unbind nulls the same four fields and can run only once per binding.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

/**
 * @类名: ExcavatorConfigurationActivity_ViewBinding
 * @包名: com.daldevel.zhongZhu.mvp.ui.activity.home.excavator
 * @描述: 挖机配置
 */
public class ExcavatorConfigurationActivity_ViewBinding implements Unbinder {
  private ExcavatorConfigurationActivity target;

  public ExcavatorConfigurationActivity_ViewBinding(ExcavatorConfigurationActivity target) {
    // Using the decor view lets lookups cover the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public ExcavatorConfigurationActivity_ViewBinding(ExcavatorConfigurationActivity target,
      View source) {
    this.target = target;

    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ay_configuration_search_et, "field 'mSearchEt'", EditText.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ay_configuration_clear_iv, "field 'mClearIv'", ImageView.class);
    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_configuration_list_rv, "field 'mListLv'", RecyclerView.class);
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_configuration_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExcavatorConfigurationActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, so a repeat call hits the
    // check above.
    this.target = null;

    target.mSearchEt = null;
    target.mClearIv = null;
    target.mListLv = null;
    target.mRefreshRl = null;
  }
}

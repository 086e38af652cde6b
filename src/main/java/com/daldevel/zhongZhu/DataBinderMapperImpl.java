/*
 * Resolves layout resource IDs and root-view tags to generated binding objects for seventeen
 * layouts, and maps variable IDs to their names. Each getDataBinder variant turns the R.layout ID
 * into a private code from 1 to 17 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected "layout/<name>_0" string, and builds the matching binding class. Unknown
 * IDs give null rather than an error, while a known ID with a missing or wrong tag throws.
 * getLayoutId does the reverse lookup from tag to resource ID, and collectDependencies supplies
 * the mappers of three other libraries. All tables are filled once in static initializers and are
 * only read afterwards.
 */
package com.daldevel.zhongZhu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldevel.zhongZhu.databinding.ActivityExcavatorClockInBindingImpl;
import com.daldevel.zhongZhu.databinding.ActivityExcavatorClockOutBindingImpl;
import com.daldevel.zhongZhu.databinding.ActivityExcavatorIdentifyBindingImpl;
import com.daldevel.zhongZhu.databinding.ActivityExcavatorWorkBindingImpl;
import com.daldevel.zhongZhu.databinding.ActivityExcavatorWorkDetailBindingImpl;
import com.daldevel.zhongZhu.databinding.ActivityProjectDetailNewBindingImpl;
import com.daldevel.zhongZhu.databinding.ActivityProjectDetailNewNewBindingImpl;
import com.daldevel.zhongZhu.databinding.ActivityProjectSignDetailNewBindingImpl;
import com.daldevel.zhongZhu.databinding.FragmentAboutClassBindingImpl;
import com.daldevel.zhongZhu.databinding.FragmentFleetBindingImpl;
import com.daldevel.zhongZhu.databinding.FragmentTruckBindingImpl;
import com.daldevel.zhongZhu.databinding.RvExcavatorWorkItemBindingImpl;
import com.daldevel.zhongZhu.databinding.RvFleetChildItemBindingImpl;
import com.daldevel.zhongZhu.databinding.RvStatisticsChildItemBindingImpl;
import com.daldevel.zhongZhu.databinding.RvStatisticsItemBindingImpl;
import com.daldevel.zhongZhu.databinding.ScollProjectDetailLayoutBindingImpl;
import com.daldevel.zhongZhu.databinding.ScollProjectSignDetailLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to mean "not
   * one of these layouts". Each code must be unique and must match a case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYEXCAVATORCLOCKIN = 1;

  private static final int LAYOUT_ACTIVITYEXCAVATORCLOCKOUT = 2;

  private static final int LAYOUT_ACTIVITYEXCAVATORIDENTIFY = 3;

  private static final int LAYOUT_ACTIVITYEXCAVATORWORK = 4;

  private static final int LAYOUT_ACTIVITYEXCAVATORWORKDETAIL = 5;

  private static final int LAYOUT_ACTIVITYPROJECTDETAILNEW = 6;

  private static final int LAYOUT_ACTIVITYPROJECTDETAILNEWNEW = 7;

  private static final int LAYOUT_ACTIVITYPROJECTSIGNDETAILNEW = 8;

  private static final int LAYOUT_FRAGMENTABOUTCLASS = 9;

  private static final int LAYOUT_FRAGMENTFLEET = 10;

  private static final int LAYOUT_FRAGMENTTRUCK = 11;

  private static final int LAYOUT_RVEXCAVATORWORKITEM = 12;

  private static final int LAYOUT_RVFLEETCHILDITEM = 13;

  private static final int LAYOUT_RVSTATISTICSCHILDITEM = 14;

  private static final int LAYOUT_RVSTATISTICSITEM = 15;

  private static final int LAYOUT_SCOLLPROJECTDETAILLAYOUT = 16;

  private static final int LAYOUT_SCOLLPROJECTSIGNDETAILLAYOUT = 17;

  /**
   * Keyed by R.layout resource ID, with the private code as the value. The capacity of 17 equals
   * the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // For example, R.layout.activity_excavator_clock_in maps to 1. Adding a layout takes a new
    // constant, a put here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup, or its
    // binding is never created.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_excavator_clock_in, LAYOUT_ACTIVITYEXCAVATORCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_excavator_clock_out, LAYOUT_ACTIVITYEXCAVATORCLOCKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_excavator_identify, LAYOUT_ACTIVITYEXCAVATORIDENTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_excavator_work, LAYOUT_ACTIVITYEXCAVATORWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_excavator_work_detail, LAYOUT_ACTIVITYEXCAVATORWORKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_detail_new, LAYOUT_ACTIVITYPROJECTDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_detail_new_new, LAYOUT_ACTIVITYPROJECTDETAILNEWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_sign_detail_new, LAYOUT_ACTIVITYPROJECTSIGNDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_class, LAYOUT_FRAGMENTABOUTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fleet, LAYOUT_FRAGMENTFLEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_truck, LAYOUT_FRAGMENTTRUCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_excavator_work_item, LAYOUT_RVEXCAVATORWORKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_fleet_child_item, LAYOUT_RVFLEETCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_statistics_child_item, LAYOUT_RVSTATISTICSCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_statistics_item, LAYOUT_RVSTATISTICSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scoll_project_detail_layout, LAYOUT_SCOLLPROJECTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scoll_project_sign_detail_layout, LAYOUT_SCOLLPROJECTSIGNDETAILLAYOUT);
  }

  /**
   * Single-root variant, used when a layout inflates to one root view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any resource ID that was not registered in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A non-positive code skips all checks and falls through to return null, telling the caller
    // that this mapper does not know the layout.
    if(localizedLayoutId > 0) {
      // The expected tag has the form "layout/<layout name>_0" and is read only from this root
      // view.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout without a tag fails loudly here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every registered code has a case, so a known layout either returns a binding or throws.
      // The switch never falls out to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXCAVATORCLOCKIN: {
          // equals is called on the literal, so a tag of any type is compared without a cast, and
          // a non-String tag simply fails to match and reaches the throw.
          if ("layout/activity_excavator_clock_in_0".equals(tag)) {
            return new ActivityExcavatorClockInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_excavator_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCAVATORCLOCKOUT: {
          if ("layout/activity_excavator_clock_out_0".equals(tag)) {
            return new ActivityExcavatorClockOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_excavator_clock_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCAVATORIDENTIFY: {
          if ("layout/activity_excavator_identify_0".equals(tag)) {
            return new ActivityExcavatorIdentifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_excavator_identify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCAVATORWORK: {
          if ("layout/activity_excavator_work_0".equals(tag)) {
            return new ActivityExcavatorWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_excavator_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCAVATORWORKDETAIL: {
          if ("layout/activity_excavator_work_detail_0".equals(tag)) {
            return new ActivityExcavatorWorkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_excavator_work_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTDETAILNEW: {
          if ("layout/activity_project_detail_new_0".equals(tag)) {
            return new ActivityProjectDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTDETAILNEWNEW: {
          if ("layout/activity_project_detail_new_new_0".equals(tag)) {
            return new ActivityProjectDetailNewNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_detail_new_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTSIGNDETAILNEW: {
          if ("layout/activity_project_sign_detail_new_0".equals(tag)) {
            return new ActivityProjectSignDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_sign_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTCLASS: {
          if ("layout/fragment_about_class_0".equals(tag)) {
            return new FragmentAboutClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLEET: {
          if ("layout/fragment_fleet_0".equals(tag)) {
            return new FragmentFleetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fleet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRUCK: {
          if ("layout/fragment_truck_0".equals(tag)) {
            return new FragmentTruckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_truck is invalid. Received: " + tag);
        }
        case  LAYOUT_RVEXCAVATORWORKITEM: {
          if ("layout/rv_excavator_work_item_0".equals(tag)) {
            return new RvExcavatorWorkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_excavator_work_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFLEETCHILDITEM: {
          if ("layout/rv_fleet_child_item_0".equals(tag)) {
            return new RvFleetChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_fleet_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVSTATISTICSCHILDITEM: {
          if ("layout/rv_statistics_child_item_0".equals(tag)) {
            return new RvStatisticsChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_statistics_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVSTATISTICSITEM: {
          if ("layout/rv_statistics_item_0".equals(tag)) {
            return new RvStatisticsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_statistics_item is invalid. Received: " + tag);
        }
        // The binding constructors for both scoll layouts take a View array, so the single root is
        // wrapped in a one-element array.
        case  LAYOUT_SCOLLPROJECTDETAILLAYOUT: {
          if ("layout/scoll_project_detail_layout_0".equals(tag)) {
            return new ScollProjectDetailLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for scoll_project_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOLLPROJECTSIGNDETAILLAYOUT: {
          if ("layout/scoll_project_sign_detail_layout_0".equals(tag)) {
            return new ScollProjectSignDetailLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for scoll_project_sign_detail_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource ID is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant. It handles only the two scoll layouts, whose bindings accept several root
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on null or empty input is what makes the later views[0] access safe.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views in the array are passed to the
      // binding constructor unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Other registered layouts fall out of this switch. For example, fragment_fleet has code 10,
      // which has no case here, so the call returns null at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_SCOLLPROJECTDETAILLAYOUT: {
          if ("layout/scoll_project_detail_layout_0".equals(tag)) {
            return new ScollProjectDetailLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for scoll_project_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOLLPROJECTSIGNDETAILLAYOUT: {
          if ("layout/scoll_project_sign_detail_layout_0".equals(tag)) {
            return new ScollProjectSignDetailLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for scoll_project_sign_detail_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: converts a tag string back to its R.layout ID.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give 0. For example, "layout/fragment_fleet_0" gives R.layout.fragment_fleet,
    // while "layout/other_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps the variable IDs 0 to 3 to the names registered in InnerBrLookup. Any other ID returns
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds new instances of all three mappers on each call. The capacity of 3 matches the number
   * of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    result.add(new com.jess.arms.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so its table is filled only on first use through convertBrIdToString. The keys
   * must match the int constants in BR (_all 0, homedata 1, pro 2, workdata 3), or names resolve
   * wrongly.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "homedata");
      sKeys.put(2, "pro");
      sKeys.put(3, "workdata");
    }
  }

  /**
   * Nested holder initialized on first getLayoutId call. The keys must be exactly the tag strings
   * tested in getDataBinder, so a mismatch would make the two directions disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_excavator_clock_in_0", R.layout.activity_excavator_clock_in);
      sKeys.put("layout/activity_excavator_clock_out_0", R.layout.activity_excavator_clock_out);
      sKeys.put("layout/activity_excavator_identify_0", R.layout.activity_excavator_identify);
      sKeys.put("layout/activity_excavator_work_0", R.layout.activity_excavator_work);
      sKeys.put("layout/activity_excavator_work_detail_0", R.layout.activity_excavator_work_detail);
      sKeys.put("layout/activity_project_detail_new_0", R.layout.activity_project_detail_new);
      sKeys.put("layout/activity_project_detail_new_new_0", R.layout.activity_project_detail_new_new);
      sKeys.put("layout/activity_project_sign_detail_new_0", R.layout.activity_project_sign_detail_new);
      sKeys.put("layout/fragment_about_class_0", R.layout.fragment_about_class);
      sKeys.put("layout/fragment_fleet_0", R.layout.fragment_fleet);
      sKeys.put("layout/fragment_truck_0", R.layout.fragment_truck);
      sKeys.put("layout/rv_excavator_work_item_0", R.layout.rv_excavator_work_item);
      sKeys.put("layout/rv_fleet_child_item_0", R.layout.rv_fleet_child_item);
      sKeys.put("layout/rv_statistics_child_item_0", R.layout.rv_statistics_child_item);
      sKeys.put("layout/rv_statistics_item_0", R.layout.rv_statistics_item);
      sKeys.put("layout/scoll_project_detail_layout_0", R.layout.scoll_project_detail_layout);
      sKeys.put("layout/scoll_project_sign_detail_layout_0", R.layout.scoll_project_sign_detail_layout);
    }
  }
}

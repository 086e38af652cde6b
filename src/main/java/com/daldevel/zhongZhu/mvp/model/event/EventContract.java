/*
 * Holds string keys naming event kinds: a vehicle leaving or entering a site, bottom-button
 * updates, load-order confirmation, opening the camera or an order detail, and tab states. Code
 * matching on these keys depends on the exact string values. Changing a value, or giving two
 * constants the same value, changes which key matches.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventContract {
    //车辆离开工地事件通知
    public static final String WORK_OUT_FINISH = "work_out_finish";

    //车辆进入工地通知
    public static final String WORK_IN_FINISH = "work_in_finish";

    //通知更改工作界面底部按钮状态
    public static final String WORK_DETAIL_BUTTOM_DATA="work_detail_button_data";


    public static final String CONFIRM_LOAD_ORDER = "confirm_load_order";

    public static final String OPEN_CAMERA = "OPEN_CAMERA";

    public static final String OPEN_ORDER_DETAIL = "OPEN_ORDER_DETAIL";

    public static final String PRO_DETAIL_TAB = "pro_detail_tab";
    public static final String PRO_SIGN_DETAIL_TAB = "pro_sign_detail_tab";
    public static final String TAB_UPDOWN_STATE = "tab_updown_state";

}

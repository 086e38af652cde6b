/*
 * Shows an attached popup whose list displays three fixed strings, "0", "1" and "2". The popup
 * content comes from the item_car_menu layout named in getImplLayoutId. onCreate finds the
 * RecyclerView in that layout and installs an ItemCarAdapter that starts with null data and is
 * then given the list.
 */
package com.daldevel.zhongZhu.mvp.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.AttachPopupView;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemCarAdapter;

import java.util.ArrayList;
import java.util.List;

public class ItemCarMenu extends AttachPopupView {

    private List<String> itemCar;
    RecyclerView mGoodRv;
    private ItemCarAdapter itemCarAdapter;
    private Context context;


    public ItemCarMenu(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.drawable.c);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mGoodRv = findViewById(R.id.menu_list_lv);
        initAdapter();
    }

    private void initAdapter(){
        ArmsUtils.configRecyclerView(mGoodRv, new LinearLayoutManager(context));
        itemCarAdapter = new ItemCarAdapter(null);
        mGoodRv.setAdapter(itemCarAdapter);

        itemCar = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            itemCar.add("" + i);
        }
        // setNewData replaces the adapter's empty start with the three strings and refreshes the
        // list.
        itemCarAdapter.setNewData(itemCar);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_car_menu;
    }
}

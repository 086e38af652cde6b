/*
 * Builds one bottom-tab view for a position. It inflates home_tab_content, takes the icon from
 * mTabRes and the label from title, and colours the label by comparing position with the static
 * pos. The arrays are read at the same index, so position must be 0, 1 or 2, or the lookup throws.
 */
package com.daldevel.zhongZhu.mvp.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldevel.zhongZhu.R;

public class DataGenerator {

    public static final int[] mTabRes = new int[]{R.mipmap.icon_manage_nor,
            R.mipmap.tab_contacts_nor, R.mipmap.icon_mine_nor};
    public static final int[] mTabResPressed = new int[]{R.mipmap.icon_manage_sel,
            R.mipmap.tab_contacts_sel, R.mipmap.icon_mine_sel};

    public static final String title[] = new String[]{"管理", "通讯录", "我的"};

    /**
     * Starts at 0. Only the tab whose position equals pos gets colorAccent: with pos 0, tab 0 is
     * accented while tabs 1 and 2 get login_0708.
     */
    private static int pos;

    public static View getTabView(Context context, int position) {
        // Inflated with no parent, so the layout params are set explicitly on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_content, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_bottom_icon);
        TextView textView = (TextView) view.findViewById(R.id.title);

        imageView.setImageResource(mTabRes[position]);
        textView.setText(title[position]);

        if (pos == position) {
            textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.login_0708));
        }
        return view;
    }

}

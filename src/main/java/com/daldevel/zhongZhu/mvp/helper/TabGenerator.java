/*
 * Builds one message-tab view for a position from mes_tab_content, using the mTabRes icon and the
 * title label at that index. The label turns app_3d75 when position equals the static pos, and
 * app_bbbd otherwise. Position must lie in 0 to 2, since each array holds three entries.
 */
package com.daldevel.zhongZhu.mvp.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldevel.zhongZhu.R;

public class TabGenerator {

    public static final int[] mTabRes = new int[]{R.drawable.mes_line_nor ,R.drawable.mes_line_nor,
            R.drawable.mes_line_nor };
    public static final int[] mTabResPressed = new int[]{R.drawable.mes_line_sel,
            R.drawable.mes_line_sel, R.drawable.mes_line_sel};

    public static final String title[] = new String[]{"通知消息", "待处理", "已处理"};

    /**
     * Holds 0 by default, so getTabView(context, 0) yields the highlighted label and positions 1
     * and 2 stay grey.
     */
    private static int pos;

    public static View getTabView(Context context, int position) {
        // Inflation uses a null parent, which is why layout params are assigned on the following
        // line.
        View view = LayoutInflater.from(context).inflate(R.layout.mes_tab_content, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_bottom_icon);
        TextView textView = (TextView) view.findViewById(R.id.title);

        imageView.setImageResource(mTabRes[position]);
        textView.setText(title[position]);

        if (pos == position) {
            textView.setTextColor(context.getResources().getColor(R.color.app_3d75));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.app_bbbd));
        }
        return view;
    }

}

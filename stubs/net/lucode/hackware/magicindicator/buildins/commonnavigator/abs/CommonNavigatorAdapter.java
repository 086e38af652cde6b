/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served on Maven Central): the app implements getCount, getTitleView and getIndicator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies a CommonNavigator with its number of tabs, the title view of each and the indicator.
 * Title views and the indicator must be android Views.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}

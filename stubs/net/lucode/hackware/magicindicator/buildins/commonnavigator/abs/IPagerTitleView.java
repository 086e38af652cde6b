/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served on Maven Central): CustomPagerTitleView implements onSelected, onDeselected, onLeave and onEnter. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title; told when its page gets or loses the selection, and how far a swipe has moved
 * towards (enter) or away from (leave) it.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}

/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served on Maven Central): where a title lies, as the indicator reads it. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Where one title lies in the navigator, as a whole and as content, in pixels.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;
}

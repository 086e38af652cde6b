/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served on Maven Central): CustomPagerTitleView implements getContentLeft/Top/Right/Bottom. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title that can tell where its content (e.g. its text) lies inside it, so an indicator can
 * fit the content instead of the whole title.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}

/* Stand-in for ImageSelector (yuyh, not served on Maven Central): how the image list page behaves. */
package com.yuyh.library.imgsel.config;

import android.graphics.Color;

import java.io.Serializable;

public class ISListConfig implements Serializable {
    public boolean multiSelect = true;
    /** Pre-selects the images chosen last time. */
    public boolean rememberSelected = true;
    public int statusBarColor = Color.BLACK;
    /** Dark status bar icons. */
    public boolean isDarkStatusStyle;
    public int maxNum = 9;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean remember) {
            config.rememberSelected = remember;
            return this;
        }

        public Builder statusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder isDarkStatusStyle(boolean dark) {
            config.isDarkStatusStyle = dark;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}

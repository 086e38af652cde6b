/*
 * Inflates every layout XML under src/main/res/layout with the app theme, finding each resource id
 * by reflection on R.layout by file name. A layout whose inflate fails with a message about merge
 * is inflated again, this time attached to a throwaway FrameLayout.
 */
package com.daldevel.zhongZhu;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

/** Every layout of the app (src/main/res/layout) inflates: no screen lacks a view class or a resource it names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative to the working directory the test runs in, and each file name
        // without .xml must match an R.layout field or getField throws.
        for (String file : new File("src/main/res/layout").list()) {
            Field layout = R.layout.class.getField(file.replace(".xml", ""));
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                assertNotNull(inflater.inflate(layout.getInt(null), parent, false));
            } catch (android.view.InflateException merge) {
                // Any other inflate failure is rethrown, carrying the layout's name.
                if (!String.valueOf(merge.getMessage()).contains("merge")) throw new AssertionError(layout.getName(), merge);
                inflater.inflate(layout.getInt(null), parent, true);
            }
        }
    }
}

package com.daldevel.zhongZhu;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldevel.zhongZhu.mvp.ui.adapter.MyViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyViewPagerAdapterTest {
    @Test
    public void pagesAndTitlesFollowTheGivenLists() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(activity.getSupportFragmentManager(),
                Arrays.asList(new Fragment(), new Fragment()), new String[]{"a", "b"});
        assertEquals(2, adapter.getCount());
        assertEquals("b", adapter.getPageTitle(1));
    }
}

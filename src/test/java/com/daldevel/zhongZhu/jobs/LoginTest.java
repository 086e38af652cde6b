/*
 * Logs in through the shared password helper and checks that a session id is stored and the main
 * screen stays open.
 */
package com.daldevel.zhongZhu.jobs;

import static org.junit.Assert.assertEquals;

import com.daldevel.zhongZhu.AppTest;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MainActivity;
import com.jess.arms.utils.AppUserPreferenceUtil;

import org.junit.Test;

/** Password login. */
public class LoginTest extends AppTest {
    @Test
    public void passwordLoginStoresTheSessionAndOpensMain() {
        MainActivity main = login();
        assertEquals(false, AppUserPreferenceUtil.getKeySessionId().isEmpty());
        assertEquals(false, main.isFinishing());
    }
}

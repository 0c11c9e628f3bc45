/*
 * Checks what MyApplication.onCreate sets up. Robolectric creates the application and runs its
 * onCreate before the test body, so the test only reads the results: the static instance, the
 * first ad time, a started consent SDK and the two ad placements.
 */
package it.midanix.enigmisticacruciverba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bralelio.cmp.CMPSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MyApplication.onCreate runs whole in the main process. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void applicationStartsEveryPart() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(application, MyApplication.instance);
        // The ad timing comes from res/xml/remote_config_defaults.
        assertEquals(60, AdsManager.Companion.getInstance(application).getFirstAdTime());
        assertTrue(CMPSdk.getInstance(application).isStarted());
        assertNotNull(application.bannerPlacement());
        assertNotNull(application.fullscreenPlacement());
    }
}

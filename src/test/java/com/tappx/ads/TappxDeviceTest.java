/*
 * Runs Tappx helpers under Robolectric where they need Android: the disk cache and its LRU store,
 * the install referrer provider, the network and screen-state checks, the configuration change
 * receiver and the close button view. Each test builds its objects on the shared Application and
 * drives them by hand, using sendBroadcast followed by a main-looper idle, or direct onReceive
 * calls, in place of real system events. DiskCache is static, so its first assertion has to run
 * before init.
 */
package com.tappx.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tappx rules that run against the Android runtime. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TappxDeviceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void diskCacheStoresUnderTheUrlHashAndDropsFailedWrites() throws Exception {
        // Before init, contains answers false instead of failing.
        assertFalse(DiskCache.contains("https://m.test/a.mp4"));
        assertTrue(DiskCache.init(app));
        assertTrue(DiskCache.put("https://m.test/a.mp4", new ByteArrayInputStream("video".getBytes())));
        assertTrue(DiskCache.contains("https://m.test/a.mp4"));
        File file = new File(DiskCache.getCachedPath("https://m.test/a.mp4"));
        // The file name is the SHA-1 hex of the URL plus ".0", the same key-dot-index naming as
        // "a.0" in the LRU test.
        assertEquals(Sha1Util.sha1Hex("https://m.test/a.mp4") + ".0", file.getName());
        assertEquals("video", new String(Files.readAllBytes(file.toPath())));

        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }
        };
        // A stream that throws on its first read makes put return false and leaves no entry, so
        // the failed write is not reported as cached and has no path.
        assertFalse(DiskCache.put("https://m.test/b.mp4", failing));
        assertFalse(DiskCache.contains("https://m.test/b.mp4"));
        assertNull(DiskCache.getCachedPath("https://m.test/b.mp4"));
    }

    @Test
    public void diskLruCacheKeepsOneEditorPerKeyAndEvictsTheLeastRecentlyUsed() throws Exception {
        File dir = new File(app.getCacheDir(), "lru");
        // With 10 bytes as the limit in the last argument, two 6-byte entries (12 bytes together)
        // cannot both stay.
        DiskLruCache cache = DiskLruCache.open(dir, 1, 1, 10);
        DiskLruCache.Editor editor = cache.edit("a");
        // While the editor for "a" is open, a second edit of the same key returns null.
        assertNull(cache.edit("a"));
        editor.newOutputStream(0).write(new byte[6]);
        editor.commit();
        // "a" is both the earlier entry and backdated, so it is the one evicted when b's commit
        // brings the total to 12 bytes.
        new File(dir, "a.0").setLastModified(1000);
        DiskLruCache.Editor second = cache.edit("b");
        second.newOutputStream(0).write(new byte[6]);
        second.commit();
        assertNull(cache.getFile("a"));
        assertTrue(cache.getFile("b").isFile());
    }

    @Test
    public void installReferrerReportsOrganicAfterAnInterruptedAttempt() {
        SharedPreferences prefs = app.getSharedPreferences("tappx-test", Context.MODE_PRIVATE);
        List<Object> results = new ArrayList<>();
        ReferrerProvider.ReferrerCallback callback = new ReferrerProvider.ReferrerCallback() {
            @Override
            public void onReferrer(ReferrerData referrerData) {
                results.add(referrerData.getReferrer());
            }

            @Override
            public void onError(ErrorReason reason) {
                results.add(reason);
            }
        };
        InstallReferrerProvider provider = new InstallReferrerProvider(app, prefs);

        // With this stored flag set, requestReferrer answers synchronously with the fixed organic
        // referrer string.
        prefs.edit().putBoolean("tpx_AOF_LhXufmHbgM7U0X6NTMa6", true).commit();
        provider.requestReferrer(callback);
        assertEquals("utm_source=google-play&utm_medium=organic", results.get(0));

        // No store app to connect to here: the attempt fails and its flag is cleared.
        prefs.edit().clear().commit();
        provider.requestReferrer(callback);
        assertEquals(ReferrerProvider.ReferrerCallback.ErrorReason.UNAVAILABLE, results.get(1));
        assertFalse(prefs.contains("tpx_AOF_LhXufmHbgM7U0X6NTMa6"));
    }

    @Test
    public void networkStateNeedsItsPermission() {
        // Before ACCESS_NETWORK_STATE is granted, isNetworkAvailable still answers true and the
        // connection type stays null.
        assertTrue(new NetworkChecker(app).isNetworkAvailable());
        assertNull(NetworkDetails.NetworkDetailsProvider.getInstance(app).collect().connectionType);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Once the permission is granted, a null active network makes it report false, so the
        // check reads connectivity only after it is allowed.
        assertFalse(new NetworkChecker(app).isNetworkAvailable());
    }

    @Test
    public void screenStateMonitorReportsOnlyChanges() {
        ScreenStateMonitor monitor = new ScreenStateMonitor(app);
        List<Boolean> states = new ArrayList<>();
        // Listeners are held weakly: this one stays reachable until the end.
        ScreenStateMonitor.ScreenStateListener listener = states::add;
        monitor.addListener(listener);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Two screen-off broadcasts produce a single false and user-present produces true, so a
        // repeated state is not reported again.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false, true), states);
        assertTrue(monitor.isScreenOn());
        // Removing the listener at the end both detaches it and keeps it reachable up to this
        // line.
        monitor.removeListener(listener);
    }

    @Test
    public void configChangeReportsOnlyARealOrientationChange() {
        List<Integer> reported = new ArrayList<>();
        ConfigChangeReceiver receiver = new ConfigChangeReceiver(new OrientationOwner(app) {
            @Override
            public void onOrientationChanged(int orientation) {
                reported.add(orientation);
            }
        });
        receiver.context = app;
        Intent changed = new Intent(Intent.ACTION_CONFIGURATION_CHANGED);
        // setQualifiers changes the configuration that the receiver reads, so each call after it
        // sees the new orientation.
        RuntimeEnvironment.setQualifiers("port");
        receiver.onReceive(app, changed);
        receiver.onReceive(app, changed);   // same orientation: not reported again
        RuntimeEnvironment.setQualifiers("land");
        receiver.onReceive(app, changed);
        assertEquals(List.of(Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_LANDSCAPE), reported);
    }

    @Test
    public void closeButtonShowsOnlyWhenEnabledAndRequested() {
        // With both boolean arguments false, show() leaves the view GONE; with both true it starts
        // GONE and show() makes it VISIBLE.
        SocialTextView hidden = new SocialTextView(app, 0, false, false);
        hidden.show();
        assertEquals(View.GONE, hidden.getVisibility());

        SocialTextView button = new SocialTextView(app, 0, true, true);
        assertEquals(View.GONE, button.getVisibility());
        button.show();
        assertEquals(View.VISIBLE, button.getVisibility());
        button.enableClose();   // delayed mode: allowing close hides it unless forced
        assertEquals(View.GONE, button.getVisibility());
        // Once social actions are set, show() makes the button visible again after enableClose hid
        // it.
        button.setHasSocialActions(true);
        button.show();
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}

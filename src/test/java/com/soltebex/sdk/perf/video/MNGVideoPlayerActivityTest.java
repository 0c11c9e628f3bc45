/*
 * Starts the video player activity through Robolectric with a URL extra and checks the VideoView
 * it builds, driving playback by calling the listeners that ShadowVideoView captured. Calling
 * onPrepared by hand simulates the media becoming ready, after which the view must be playing;
 * calling onCompletion must finish the activity.
 */
package com.soltebex.sdk.perf.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

/** The player screen plays the URL of its intent and closes when the video ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MNGVideoPlayerActivityTest {

    @Test
    public void playsTheUrlOfItsIntentAndClosesWhenItEnds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MNGVideoPlayerActivity.class)
                .putExtra(MNGVideoPlayerActivity.VIDEO_URL, "https://example.com/ad.mp4");
        MNGVideoPlayerActivity activity = Robolectric.buildActivity(MNGVideoPlayerActivity.class, intent).setup().get();
        // The test expects the VideoView at index 1 of the first child of the content view; a
        // change in the layout's child order breaks these casts.
        ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        VideoView video = (VideoView) container.getChildAt(1);
        ShadowVideoView player = shadowOf(video);
        assertEquals("https://example.com/ad.mp4", player.getVideoPath());
        // Nothing plays until the prepared listener runs, and here it is called by hand below.
        assertFalse(video.isPlaying());

        // A null MediaPlayer is passed, so the listener must not use its argument for this test to
        // pass.
        player.getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        assertFalse(activity.isFinishing());

        player.getOnCompletionListener().onCompletion(null);
        assertTrue(activity.isFinishing());
    }
}

/*
 * Tests how AudioModeController turns the audio mode in a tag response into a muted or audible
 * state and reports state changes to its listeners. Each RequestResult here is a lambda that
 * returns one prebuilt response whose tag config holds the given mode. A retain mode is expected
 * to take effect only while the controller has no state yet, and a plain mode sets the state even
 * after that.
 */
package com.zalnenor;

import static org.junit.Assert.assertEquals;

import com.zalnenor.android.min.AudioMode;
import com.zalnenor.android.min.AudioModeController;
import com.zalnenor.android.min.AudioModeController.AudioState;
import com.zalnenor.android.min.RequestResult;
import com.zalnenor.proto.Models$Tag;
import com.zalnenor.proto.Models$TagConfig;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ZalnenorAudioModeTest {
    private static RequestResult tagWith(AudioMode mode) {
        Tags$GetNativeTagResponse response = Tags$GetNativeTagResponse.newBuilder()
                .setTag(Models$Tag.newBuilder().setConfig(Models$TagConfig.newBuilder().setAudioMode(mode))).build();
        return () -> response;
    }

    @Test
    public void retainModesApplyOnlyBeforeTheFirstState() {
        AudioModeController controller = new AudioModeController();
        List<AudioState> changes = new ArrayList<>();
        controller.addListener(changes::add);

        controller.applyAudioMode(tagWith(AudioMode.AudioModeRetainMuted));
        // The controller already holds MUTED from the first call, so this retain mode changes
        // nothing.
        controller.applyAudioMode(tagWith(AudioMode.AudioModeRetainAudible));
        assertEquals(AudioState.MUTED, controller.getValue());
        controller.applyAudioMode(tagWith(AudioMode.AudioModeAudible));
        controller.applyAudioMode(tagWith(AudioMode.AudioModeAudible));
        assertEquals(AudioState.AUDIBLE, controller.getValue());

        // A new controller has no state, so the retain mode applies here; no listener is attached,
        // so the changes list is untouched.
        AudioModeController fresh = new AudioModeController();
        fresh.applyAudioMode(tagWith(AudioMode.AudioModeRetainAudible));
        assertEquals(AudioState.AUDIBLE, fresh.getValue());
        // each state change is reported once; setting the same state again is not
        assertEquals(List.of(AudioState.MUTED, AudioState.AUDIBLE), changes);
    }
}

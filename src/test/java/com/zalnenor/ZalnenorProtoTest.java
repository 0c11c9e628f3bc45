/*
 * Round-trips generated protobuf messages through bytes and checks that values set by the
 * builders' extra setters come back through the plain getters. A native event, a session request
 * and a tag response each get a few fields set, are serialized and parsed, and are then checked
 * field by field. The tag response carries the audio mode and header overrides that the controller
 * and mapper read. The second test checks that a string field's bytes setter decodes UTF-8 and
 * rejects invalid bytes.
 */
package com.zalnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.zalnenor.android.min.AdType2;
import com.zalnenor.android.min.AudioMode;
import com.zalnenor.android.min.ErrorReason;
import com.zalnenor.android.min.VerificationService;
import com.zalnenor.android.min.DevicePlatform;
import com.zalnenor.proto.Models$ErrorCause;
import com.zalnenor.proto.Models$HttpHeadersValue;
import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Models$Tag;
import com.zalnenor.proto.Models$TagConfig;
import com.zalnenor.proto.Models$UserSync;
import com.zalnenor.proto.Sessions$CreateNativeSessionRequest;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

public class ZalnenorProtoTest {
    @Test
    public void messagesSurviveTheWire() throws Exception {
        Models$NativeEvent.Builder event = Models$NativeEvent.newBuilder();
        // Values set through the setters ending in 2 are read back after parsing by the getters
        // without that suffix.
        event.setErrorReason2(ErrorReason.ErrorReasonNoFill);
        event.setAdType2(AdType2.AdTypeInterstitial);
        event.setErrorMessage2("no fill");
        ArrayList<Models$ErrorCause> causes = new ArrayList<>();
        causes.add(Models$ErrorCause.newBuilder().setMessage("no fill").setStackTrace("at x").build());
        event.addAllErrorCauses2(causes);
        event.putAllHttpHeaders(new java.util.HashMap<>(Collections.singletonMap("X-Id", Models$HttpHeadersValue.getDefaultInstance())));
        Models$NativeEvent sent = event.build();
        Models$NativeEvent got = Models$NativeEvent.parseFrom(sent.toByteArray());
        // Equality after the round trip covers every field, including the repeated causes and the
        // header map.
        assertEquals(sent, got);
        assertEquals(ErrorReason.ErrorReasonNoFill, got.getErrorReason());
        assertEquals(AdType2.AdTypeInterstitial, got.getAdType());
        assertEquals("at x", got.getErrorCauses(0).getStackTrace());
        assertTrue(got.getHttpHeadersMap().containsKey("X-Id"));

        Sessions$CreateNativeSessionRequest.CreateNativeSessionRequestBuilder session = Sessions$CreateNativeSessionRequest.newBuilder();
        // These helpers set fields without arguments: one verification service entry and the
        // device platform, both checked after parsing.
        session.addOpenMeasurementVerification();
        session.setAndroidPlatform();
        Sessions$CreateNativeSessionRequest request = Sessions$CreateNativeSessionRequest.parseFrom(session.setAppVersion("1.0").build().toByteArray());
        assertEquals(Collections.singletonList(VerificationService.VerificationServiceOpenMeasurement), request.getVerificationServicesList());
        assertEquals(DevicePlatform.DevicePlatformAndroid, request.getDevicePlatform());
        assertEquals("1.0", request.getAppVersion());

        Models$TagConfig.Builder config = Models$TagConfig.newBuilder()
                .setAudioMode(AudioMode.AudioModeRetainMuted)
                .putAllHeaderOverrides(Collections.singletonMap("User-Agent", "test"));
        Tags$GetNativeTagResponse response = Tags$GetNativeTagResponse.parseFrom(
                Tags$GetNativeTagResponse.newBuilder().setTag(Models$Tag.newBuilder().setConfig(config)).build().toByteArray());
        assertEquals(AudioMode.AudioModeRetainMuted, response.getTag().getConfig().getAudioMode());
        assertEquals("test", response.getTag().getConfig().getHeaderOverridesMap().get("User-Agent"));
    }

    @Test
    public void bytesSettersTakeOnlyUtf8() {
        // The non-ASCII letter takes two bytes in UTF-8 and must decode back to the same string.
        assertEquals("päd", Models$UserSync.newBuilder().setKlassBytes(ByteString.copyFromUtf8("päd")).build().getKlass());
        // A lone 0xff byte is never valid UTF-8, so the bytes setter throws instead of storing it.
        assertThrows(IllegalArgumentException.class,
                () -> Models$UserSync.newBuilder().setKlassBytes(ByteString.copyFrom(new byte[]{(byte) 0xff})));
    }
}

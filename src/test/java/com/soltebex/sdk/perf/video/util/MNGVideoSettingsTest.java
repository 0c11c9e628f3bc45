package com.soltebex.sdk.perf.video.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MNGVideoSettingsTest {

    @Test
    public void parcelKeepsNullsAndANullFlagThrows() {
        MNGVideoSettings settings = new MNGVideoSettings();
        settings.autoplay = null;
        settings.blur = 0;
        settings.audio = "on";
        Parcel parcel = Parcel.obtain();
        settings.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MNGVideoSettings copy = MNGVideoSettings.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertNull(copy.autoplay);
        assertNull(copy.reward);
        assertEquals("on", copy.audio);
        assertEquals("15", copy.radius);
        assertFalse(copy.isBlur());
        assertThrows(NullPointerException.class, copy::isAutoplay);
    }
}

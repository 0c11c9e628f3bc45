/*
 * Checks that three Parcelable settings classes survive being written to a Parcel and read back,
 * including which fields are written at all. Every test goes through roundTrip, which writes the
 * value, rewinds the parcel and lets the class's CREATOR build a new object. The assertions pin
 * both the fields that are copied and the values a reader sees for fields the class does not
 * write.
 */
package com.soltebex.sdk.perf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.sdk.perf.request.MNGRequestBuilder;
import com.soltebex.sdk.perf.video.util.MNGVideoSettings;
import com.soltebex.sdk.perf.viewability.MAdvertiseViewability.MAdvertiseViewabilitySettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The soltebex data classes read back from a parcel what they wrote. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelDataTest {

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinding is required: after writing, the position sits at the end of the data and
        // createFromParcel would read nothing valid.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // The copy is fully built before the parcel is recycled, so it no longer depends on the
        // parcel.
        parcel.recycle();
        return copy;
    }

    @Test
    public void requestCarriesOnlyTheListedFields() {
        MNGRequestBuilder request = new MNGRequestBuilder(RuntimeEnvironment.getApplication(), "pub", "unit");
        request.keyword = "news";
        request.latitude = 45.5;
        request.adHeight = 250;
        request.extra = "x";
        request.screenWidth = 360;
        MNGRequestBuilder copy = roundTrip(request, MNGRequestBuilder.CREATOR);
        assertEquals("pub", copy.publisherId);
        assertEquals("unit", copy.adUnitId);
        assertEquals(45.5, copy.latitude, 0);
        assertEquals(250, copy.adHeight);
        assertEquals("x", copy.extra);
        // gender, context, keyword and requestType all come back null, even though keyword was set
        // to "news", so keyword is not among the written fields; screenWidth, set to 360, reads
        // back as -1.
        assertNull(copy.gender);
        assertNull(copy.context);
        assertNull(copy.keyword);
        assertNull(copy.requestType);
        assertEquals(-1, copy.screenWidth);
    }

    @Test
    public void videoSettingsKeepNullsAndANullFlagThrows() {
        MNGVideoSettings settings = new MNGVideoSettings();
        settings.autoplay = null;
        settings.blur = 0;
        settings.audio = "on";
        MNGVideoSettings copy = roundTrip(settings, MNGVideoSettings.CREATOR);
        assertNull(copy.autoplay);
        assertNull(copy.reward);
        assertEquals("on", copy.audio);
        // radius was never set yet reads "15", and blur set to 0 gives isBlur() false on the copy.
        assertEquals("15", copy.radius);
        assertFalse(copy.isBlur());
        // autoplay stays null through the parcel, and calling isAutoplay on such a copy is
        // expected to throw NullPointerException.
        assertThrows(NullPointerException.class, copy::isAutoplay);
    }

    @Test
    public void viewabilitySettingsReadBackInOrder() {
        MAdvertiseViewabilitySettings settings = new MAdvertiseViewabilitySettings();
        settings.width = 1;
        settings.height = 2;
        settings.percent = 50;
        settings.period = 1.5f;
        settings.alpha = 0.25f;
        // toString prints the fields in a fixed order, so a read order that differs from the write
        // order would show, for example, 0.25 under period and the assertion would fail.
        assertEquals("{width=1, height=2, percent=50, period=1.5, alpha=0.25}",
                roundTrip(settings, MAdvertiseViewabilitySettings.CREATOR).toString());
    }
}

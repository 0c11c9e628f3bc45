package com.soltebex.sdk.perf.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MNGRequestBuilderTest {

    @Test
    public void parcelCarriesOnlyTheListedFields() {
        MNGRequestBuilder request = new MNGRequestBuilder(RuntimeEnvironment.getApplication(), "pub", "unit");
        request.keyword = "news";
        request.latitude = 45.5;
        request.adHeight = 250;
        request.extra = "x";
        request.screenWidth = 360;
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MNGRequestBuilder copy = MNGRequestBuilder.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("pub", copy.publisherId);
        assertEquals("unit", copy.adUnitId);
        assertEquals(45.5, copy.latitude, 0);
        assertEquals(250, copy.adHeight);
        assertEquals("x", copy.extra);
        assertNull(copy.gender);
        assertNull(copy.context);
        assertNull(copy.keyword);
        assertNull(copy.requestType);
        assertEquals(-1, copy.screenWidth);
    }
}

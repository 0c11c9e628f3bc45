package com.soltebex.sdk.perf.viewability.MAdvertiseViewability;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MAdvertiseViewabilitySettingsTest {

    @Test
    public void parcelReadsTheFieldsBackInOrder() {
        MAdvertiseViewabilitySettings settings = new MAdvertiseViewabilitySettings();
        settings.width = 1;
        settings.height = 2;
        settings.percent = 50;
        settings.period = 1.5f;
        settings.alpha = 0.25f;
        Parcel parcel = Parcel.obtain();
        settings.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MAdvertiseViewabilitySettings copy = MAdvertiseViewabilitySettings.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("{width=1, height=2, percent=50, period=1.5, alpha=0.25}", copy.toString());
    }
}

/*
 * Checks GeocodeCallbackAdapter, which turns a geocoder result list into one Address for a Kotlin
 * callback. An empty list yields null and a non-empty list yields its first element. That first
 * element is also stored in RTBGeoHelper, so a later getAddress call answers from it.
 */
package geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.location.Address;

import com.melnoto.sdk.internal.datamodel.requestmodels.helpers.RTBGeoHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GeocodeCallbackAdapterTest {

    /**
     * lastAddress is a static field of the helper and outlives each test, so it is cleared by
     * reflection; otherwise a stored address would answer the lookups of later tests.
     */
    @After
    public void forgetTheStoredAddress() throws Exception {
        java.lang.reflect.Field stored = RTBGeoHelper.class.getDeclaredField("lastAddress");
        stored.setAccessible(true);
        stored.set(null, null);
    }

    @Test
    public void firstAddressIsCachedForTheHelperAndPassedOn() throws Exception {
        List<Address> got = new ArrayList<>();
        // The callback is a Kotlin function type returning Unit, so the Java lambda returns
        // Unit.INSTANCE.
        GeocodeCallbackAdapter adapter = new GeocodeCallbackAdapter(a -> { got.add(a); return Unit.INSTANCE; });
        adapter.onGeocode(new ArrayList<>());
        Address first = new Address(Locale.ITALY);
        adapter.onGeocode(new ArrayList<>(List.of(first, new Address(Locale.ITALY))));
        // The empty list produced null; the two-address list then produced its first entry, not
        // the second.
        assertEquals(Collections.singletonList(null), got.subList(0, 1));
        assertSame(first, got.get(1));

        // The helper now answers from the stored address without a location lookup.
        RTBGeoHelper.INSTANCE.getAddress(a -> { got.add(a); return Unit.INSTANCE; });
        assertSame(first, got.get(2));
    }
}

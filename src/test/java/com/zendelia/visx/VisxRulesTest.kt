/*
 * Checks rules in the SDK that work without a server, each with a worked input and its exact
 * expected output. Where a test needs a manager, it builds a bare VisxAdSDKManager on a fresh
 * activity. Global state that a test changes, such as the default time zone, is put back in
 * finally.
 */
package com.zendelia.visx

import android.app.Activity
import android.app.Application
import android.util.Base64
import android.util.Size
import androidx.preference.PreferenceManager
import com.zendelia.visx.sdk.VisxAdManager
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.tracker.VisxCallbacks
import com.zendelia.visx.sdk.mraid.calendar.CalendarParser
import com.zendelia.visx.sdk.mraid.properties.EnhancedMraidProperties
import com.zendelia.visx.sdk.mraid.properties.MraidProperties
import com.zendelia.visx.sdk.remote_config.RemoteConfigHandler
import com.zendelia.visx.sdk.remote_config.model.ConfigurationsItem
import com.zendelia.visx.sdk.util.ExpirationTimeoutUtil
import com.zendelia.visx.sdk.util.JSONEnv
import com.zendelia.visx.sdk.util.JSONUtil
import com.zendelia.visx.sdk.util.UUIDType5
import com.zendelia.visx.sdk.util.ad.AdSize
import com.zendelia.visx.sdk.util.ad.AdSizeHandler
import com.zendelia.visx.sdk.util.ad.PlacementType
import java.util.TimeZone
import java.util.UUID
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The self-contained rules of the visx SDK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VisxRulesTest {

    /**
     * Only the context is set; each test sets any other field it relies on.
     */
    private fun manager(): VisxAdSDKManager = VisxAdSDKManager().apply {
        context = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun uuidVersion5FollowsRfc4122() {
        // A fixed namespace and name must give exactly this version 5 UUID, which checks the hash
        // and the version and variant bits at once.
        val dns = UUID.fromString("6ba7b810-9dad-11d1-80b4-00c04fd430c8")
        assertEquals("886313e1-3b8a-5372-9b90-0c9aee199e5d", UUIDType5.nameUuidFromNamespace(dns, "python.org").toString())
        // The pattern also accepts a UUID wrapped in braces.
        assertTrue(UUIDType5.uuidPattern.matcher("{fc78ff86-5260-4ffa-9f29-4f3ce784d5bb}").matches())
    }

    @Test
    fun calendarRecurrenceAndDates() {
        // frequency becomes FREQ in capitals, interval is copied, days 1 and 3 map to MO and WE,
        // and months stay numbers.
        assertEquals("FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;BYMONTH=6",
            CalendarParser.parseRecurrence("""{"frequency":"weekly","interval":2,"daysInWeek":[1,3],"monthsInYear":[6]}"""))
        // Input that is not JSON yields null instead of throwing.
        assertNull(CalendarParser.parseRecurrence("not json"))
        // A null expires adds no UNTIL part, and fields that are absent add nothing.
        assertEquals("FREQ=DAILY", CalendarParser.parseRecurrence("""{"frequency":"daily","expires":null}"""))
        val zone = TimeZone.getDefault()
        // Results are compared with fixed instants, so the default zone is set here and put back
        // in finally for the other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            // the offset, minutes included, moves the time to UTC
            assertEquals(1577872800000L, CalendarParser.parseDate("2020-01-01T11:00:00+01:00").time)
            // A space separator and missing seconds are accepted too: 08:00 at -02:00 is also
            // 10:00 UTC.
            assertEquals(1577872800000L, CalendarParser.parseDate("2020-01-01 08:00-02:00").time)
            // Taking 5 h 30 min from 15:30 again gives 10:00 UTC.
            assertEquals(1577872800000L, CalendarParser.parseDate("2020-01-01T15:30:00+05:30").time)
            // in a zone keeping summer time too
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
            // 12:00 at +02:00 is 10:00 UTC; the explicit offset decides, so the zone's own summer
            // shift is not added on top.
            assertEquals(1593597600000L, CalendarParser.parseDate("2020-07-01T12:00:00+02:00").time)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun mraidPropertyNames() {
        // Enum values print as lower-case names with hyphens, not as their Java constant names.
        assertEquals("hidden", MraidProperties.State.HIDDEN.toString())
        assertEquals("top-right", EnhancedMraidProperties.CloseButtonPosition.TOP_RIGHT.toString())
        // The third constructor argument sets useCustomClose.
        assertTrue(MraidProperties.ExpandProperties(320, 480, true).useCustomClose)
    }

    @Test
    fun adSizesSetTheWebViewSize() {
        assertEquals(PlacementType.INTERSTITIAL, AdSize.INTERSTITIAL_320x480.getPlacementType())
        assertEquals(PlacementType.INLINE, AdSize.MEDIUM_RECTANGLE_300x250.getPlacementType())
        val manager = manager()
        manager.placementType = PlacementType.INTERSTITIAL
        // A 320 by 50 size goes to both the web view size and the publisher size, and turns the
        // preset INTERSTITIAL placement into INLINE.
        AdSizeHandler.applyAdSize(manager, arrayOf(Size(320, 50)))
        assertEquals(listOf(320, 50, 320, 50, PlacementType.INLINE),
            listOf(manager.webViewWidth, manager.webViewHeight, manager.publisherWidth, manager.publisherHeight, manager.placementType))
    }

    @Test
    fun expiryAndUnreadableResponsesReportFailures() {
        val codes = ArrayList<Int>()
        val manager = manager()
        // Failures raised through internalActionTracker reach this actionTracker with their code.
        manager.actionTracker = object : VisxCallbacks() {
            override fun onAdLoadingFailed(visxAdManager: VisxAdManager, message: String, errorCode: Int, isFinal: Boolean) {
                codes.add(errorCode)
            }
        }
        val task = ExpirationTimeoutUtil.createExpirationRunnable(manager.internalActionTracker, manager)
        // While hasValidSize is not set, the expiry runnable reports nothing; once it is set, the
        // same runnable reports 501.
        task.run()
        assertEquals(emptyList<Int>(), codes)
        manager.internalActionTracker.hasValidSize = true
        task.run()
        assertEquals(listOf(501), codes)
        // a response that can't be parsed is a failed attempt too
        manager.internalActionTracker.handleAdResponse("{not json", "application/json")
        assertEquals(listOf(501, 201), codes)
    }

    @Test
    fun jsonHelpers() {
        // NO_WRAP keeps the Base64 text free of line breaks.
        val encoded = Base64.encodeToString("""[{"name":"a"},{"name":"b"}]""".toByteArray(), Base64.NO_WRAP)
        // wrapConfigurations returns an object whose configurations entry is the decoded JSON
        // array, here with two items.
        val wrapped = JSONUtil.wrapConfigurations(JSONObject().put("configurations", encoded))
        assertEquals(2, wrapped.getJSONArray("configurations").length())
        // an element that is not an object is dropped
        val list = JSONUtil.parseList(JSONObject("""{"a":[{"name":"x"}, 5]}""").getJSONArray("a"), ConfigurationsItem::class.java)
        assertEquals(1, list.size)
        // A missing key gives an empty string rather than null or an exception.
        assertEquals("", JSONUtil.getStringOrEmpty(JSONObject(), "missing"))
        val env = JSONEnv()
        // USER puts the key in a nested user object, while NONE puts it at the top level of data.
        env.put(JSONEnv.Category.USER, "id", "u1")
        env.put(JSONEnv.Category.NONE, "top", 1)
        assertEquals("u1", env.data.getJSONObject("user").getString("id"))
        assertEquals(1, env.data.getInt("top"))
    }

    @Test
    fun remoteConfigKeepsValidEntriesOfTheAdUnitAndFeature() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        // an empty site ID sends no request
        val handler = RemoteConfigHandler(context, "")
        // For placement, the Boolean entry has the value yes rather than true or false and is
        // expected to be dropped; refreshTime belongs to the config class.
        val global = """[{"name":"refreshTime","type":"Number","value":"5400","featureClass":"config"},
            {"name":"inline.enableInterstitial","type":"Boolean","value":"yes","featureClass":"placement"},
            {"name":"interstitial.background","type":"String","value":"#000000","featureClass":"placement"}]"""
        // Global entries are stored as Base64 text and per-ad-unit entries as plain JSON under
        // adunits; expTime has the non-number value ten and is expected to be dropped.
        val config = JSONObject()
            .put("configurations", Base64.encodeToString(global.toByteArray(), Base64.NO_WRAP))
            .put("adunits", org.json.JSONArray("""[{"id":"u1","configurations":[
                {"name":"override.adUnitId","type":"String","value":"u2","featureClass":"delivery"},
                {"name":"expTime","type":"Number","value":"ten","featureClass":"delivery"}]}]"""))
        // The handler reads this stored JSON when asked, not when built, since it was created
        // before the write.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("json.shared.pref.key", config.toString()).commit()
        assertEquals(listOf("interstitial.background"), handler.getConfigurationsFor("u1", "placement").map { it.name })
        assertEquals(listOf("override.adUnitId"), handler.getConfigurationsFor("u1", "delivery").map { it.name })
        // An ad unit ID with no entry gets no delivery entries, since delivery appears only in the
        // u1 entries here.
        assertEquals(emptyList<String>(), handler.getConfigurationsFor("other", "delivery").map { it.name })
    }
}

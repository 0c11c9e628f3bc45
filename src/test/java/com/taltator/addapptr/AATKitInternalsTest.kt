/*
 * Exercises static state in internal helpers: the GraviteRTB key parser together with the
 * child-directed stop list, the rotation over config server URLs, the consent UI callback, and the
 * size notifications of ObservableQueue. Because these objects keep static state, each test first
 * sets the flags it depends on, and the consent test resets private fields by reflection to return
 * to a starting state.
 */
package com.taltator.addapptr

import android.app.Application
import com.melnoto.sdk.RTBSDKManager
import com.taltator.addapptr.internal.ad.networkhelpers.GraviteRTBHelper
import com.taltator.addapptr.internal.config.ConfigApiManager
import com.taltator.addapptr.internal.module.ChildNetworkStopList
import com.taltator.addapptr.internal.module.ManagedConsentManager
import com.taltator.addapptr.internal.module.ObservableQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AATKitInternalsTest {
    /** GraviteRTB keys, and the child-directed flag that a parse hands to the RTB SDK. */
    @Test
    fun graviteKeysAndChildDirectedNetworks() {
        ChildNetworkStopList.setIsChildDirected(true)
        // Cleared to null so the later assertion shows that it is the successful parse that copies
        // the flag across.
        RTBSDKManager.isChildDirected = null
        // A key needs a numeric part after the colon: a non-numeric or missing part gives null and
        // leaves the RTB flag untouched.
        assertNull(GraviteRTBHelper.setUpAndParseKey("com.app:x"))
        assertNull(GraviteRTBHelper.setUpAndParseKey("com.app"))
        assertEquals(null, RTBSDKManager.isChildDirected)
        // "com.app:42" splits at the colon into "com.app" and the number 42, and this parse also
        // sets RTBSDKManager.isChildDirected from the stop list's true.
        assertEquals(GraviteRTBHelper.ParsedKey("com.app", 42), GraviteRTBHelper.setUpAndParseKey("com.app:42"))
        assertEquals(true, RTBSDKManager.isChildDirected)
        // With child-directed on, other networks are skipped but GraviteRTB itself stays allowed;
        // switching it off lifts the skip again.
        assertTrue(ChildNetworkStopList.shouldSkipNetwork(AdNetwork.FACEBOOK))
        assertFalse(ChildNetworkStopList.shouldSkipNetwork(AdNetwork.GRAVITERTB))
        ChildNetworkStopList.setIsChildDirected(false)
        assertFalse(ChildNetworkStopList.shouldSkipNetwork(AdNetwork.FACEBOOK))
    }

    /** Each failed config server sits out; with all three out the first one is used anyway. */
    @Test
    fun configServerRotation() {
        val servers = mutableListOf<String>()
        repeat(2) {
            // While an untried server remains, canDownloadFromAnotherServer returns the URL that
            // chooseRequestURL just gave, and the next choice moves on to a different server.
            servers.add(ConfigApiManager.chooseRequestURL())
            assertEquals(servers.last(), ConfigApiManager.canDownloadFromAnotherServer())
        }
        servers.add(ConfigApiManager.chooseRequestURL())
        // After the third choice no server is left, so it returns null.
        assertNull(ConfigApiManager.canDownloadFromAnotherServer())
        assertEquals(3, servers.toSet().size)
        assertEquals("https://rules.adconfig.example/cgi-bin/kitty.cgi", ConfigApiManager.chooseRequestURL())
        // After four counter updates all three are offered again.
        repeat(4) { ConfigApiManager.updateRetryCounters() }
        // Comparing as sets accepts the three choices in any order.
        assertEquals(servers.toSet(), List(3) { ConfigApiManager.chooseRequestURL() }.toSet())
    }

    @Test
    fun consentUiCallbackFiresOnceAndQueueReportsSizeChanges() {
        var calls = 0
        ManagedConsentManager.setCallbackToConsentNeedsUi { calls++ }
        assertEquals(0, calls)
        // Registering alone does not fire the callback; the first consentoptin assignment fires
        // it, and the repeated assignment does not fire it again.
        ManagedConsentManager.consentoptin = true
        ManagedConsentManager.consentoptin = true
        assertEquals(1, calls)
        // consent set before any callback is registered still reaches the one registered later
        ManagedConsentManager::class.java.getDeclaredField("callbackToConsentNeedsUi").apply { isAccessible = true }.set(null, null)
        ManagedConsentManager::class.java.getDeclaredField("canCallNeedsUserInterface").apply { isAccessible = true }.set(null, true)
        ManagedConsentManager.consentoptin = true
        ManagedConsentManager.setCallbackToConsentNeedsUi { calls++ }
        assertEquals(2, calls)

        val changes = mutableListOf<Pair<Int, Int>>()
        val queue = ObservableQueue<Int>(object : ObservableQueue.Listener {
            override fun onListSizeChanged(oldSize: Int, newSize: Int) { changes.add(oldSize to newSize) }
        })
        // Only real size changes are reported: adding an empty list, polling an empty queue and
        // clearing an empty queue leave the size at 0 and fire nothing, so the record is exactly 0
        // to 1 and then 1 to 0.
        queue.add(1)
        queue.addAll(emptyList())
        queue.poll()
        queue.poll()
        queue.clear()
        assertEquals(listOf(0 to 1, 1 to 0), changes)
    }
}

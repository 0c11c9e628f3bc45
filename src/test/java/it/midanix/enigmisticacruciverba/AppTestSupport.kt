/*
 * Each app singleton keeps its instance and creator in a SingletonHolder companion.
 * resetSingletons clears the cached instance and installs a creator that calls the class's
 * declared Context constructor, so the next getInstance builds a new manager for the current
 * test's application. Tests reset first and launch after, because launch already calls
 * GameStateManager.getInstance.
 */
package it.midanix.enigmisticacruciverba

import android.content.Context
import android.content.Intent
import android.widget.Button
import com.bralelio.cmp.CMPSdk
import com.bralelio.cmp.util.network.json.JsonRequest
import com.melnoto.sdk.RTBSDKManager
import com.melnoto.sdk.RTBTestServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * Robolectric gives every test a new application, while the app's singletons live on in the JVM:
 * resetSingletons lets each test start from a fresh install, with the ad and consent requests
 * going to a local server that has nothing to serve. launch starts the game screen as
 * the detail grid does, and type presses keyboard keys as a player would.
 */
object AppTestSupport {
    /**
     * Lazy, so a single 204 server starts on first use in the JVM. Its address, read from
     * RTBSDKManager.adServerUrl right after start, is reused by every later reset.
     */
    private val noFillUrl by lazy { RTBTestServer(status = 204).start(); RTBSDKManager.adServerUrl }

    fun resetSingletons() {
        RTBSDKManager.adServerUrl = noFillUrl
        // The consent requests use the same server, with any trailing slashes removed from the
        // address.
        JsonRequest.baseAddress = noFillUrl.trimEnd('/')
        for (type in listOf(GameStateManager::class.java, SoundManager::class.java, AdsManager::class.java, CrosswordManager::class.java)) {
            // The companion object is the holder instance, and SingletonHolder's fields are
            // private, hence the reflection.
            val holder = type.getDeclaredField("Companion").get(null)
            val constructor = type.getDeclaredConstructor(Context::class.java).apply { isAccessible = true }
            // The creator builds each manager through its declared Context constructor, made
            // accessible so the call works even when that constructor is not public.
            val creator: (Context) -> Any = { constructor.newInstance(it) }
            val instance = SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }
            // The last test's game session ends with it, so its ad timer asks no later screen.
            (instance.get(holder) as? AdsManager)?.stopTimer()
            instance.set(holder, null)
            SingletonHolder::class.java.getDeclaredField("creator").apply { isAccessible = true }.set(holder, creator)
        }
        // CMPSdk keeps its own static instance, which is cleared the same way.
        CMPSdk::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The screens of earlier tests stay alive and would still hear the app's notifications.
        (NotificationCenter::class.java.getDeclaredField("functions").apply { isAccessible = true }
            .get(NotificationCenter.defaultCenter) as HashMap<*, *>).clear()
    }

    /**
     * Sets the current packet before the activity is built, then passes packet, game and easyMode
     * as intent extras. The returned controller is already through setup, so tests drive pause,
     * stop and destroy themselves.
     */
    fun launch(packet: Int, game: Int, easyMode: Boolean = false): ActivityController<GameActivity> {
        val app = RuntimeEnvironment.getApplication()
        GameStateManager.getInstance(app).currentPacket = packet
        val intent = Intent(app, GameActivity::class.java)
            .putExtra("packetNumber", packet).putExtra("gameNumber", game).putExtra("easyMode", easyMode)
        return Robolectric.buildActivity(GameActivity::class.java, intent).setup()
    }

    /**
     * Finds each letter's key by scanning letterIds, which maps button ids to key labels, then
     * clicks it. A letter with no key makes first throw NoSuchElementException.
     */
    fun type(keyboard: MyKeyboard, letters: String) {
        for (letter in letters) {
            val ids = keyboard.letterIds
            val index = (0 until ids.size()).first { ids.valueAt(it) == letter.toString() }
            keyboard.findViewById<Button>(ids.keyAt(index)).performClick()
        }
    }
}

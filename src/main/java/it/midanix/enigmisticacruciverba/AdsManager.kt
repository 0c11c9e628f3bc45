/*
 * Decides when a game session should ask for an ad, with timings read from Firebase Remote Config.
 * beginGameSession starts a one-second Timer. Each tick computes the seconds elapsed since
 * referenceTime and passes them to shouldDisplayAd. When an ad is due, the delegate's requestNewAd
 * is called. The first ad waits first_ad_time and later ads wait repeat_ad_interval, and each ad
 * that fires restarts the count. endGameSession cancels the timer.
 */
package it.midanix.enigmisticacruciverba

import android.content.Context
import android.content.ContextWrapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.Timer
import kotlin.concurrent.timerTask

class AdsManager private constructor(context: Context) : ContextWrapper(context) {

    var delegate: AdsManagerDelegate? = null
    private var timer: Timer? = null
    /**
     * Epoch second at which the current wait began; each tick measures elapsedTime from here.
     */
    private var referenceTime = 0L
    private var elapsedTime = 0L
    /**
     * Chooses which threshold applies: first_ad_time while true, repeat_ad_interval afterwards.
     */
    private var isFirstAd = true
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    companion object : SingletonHolder<AdsManager, Context>(::AdsManager)

    interface AdsManagerDelegate {
        fun requestNewAd(sender: AdsManager)
    }

    init {
        val config = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()

        // With a minimum fetch interval of 3600 seconds, fetches made within an hour use cached
        // values. The XML defaults answer the getters until a fetched config is activated.
        remoteConfig.setConfigSettingsAsync(config)

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { }

    }

    fun beginGameSession() {
        startTimer()
    }

    fun endGameSession() {
        stopTimer()
    }

    val numberOfAdsPerSession: Int
        get() {
            // Remote Config stores numbers as Long; each getter narrows the value to Int.
            return remoteConfig.getLong("numbers_of_ad_per_session").toInt()
        }

    fun getFirstAdTime(): Int {
        return remoteConfig.getLong("first_ad_time").toInt()
    }

    fun getMinRepeatAdInterval(): Int {
        return remoteConfig.getLong("min_repeat_ad_interval").toInt()
    }

    fun getMaxRepeatAdInterval(): Int {
        return remoteConfig.getLong("max_repeat_ad_interval").toInt()
    }

    fun getRepeatAdInterval(): Int {
        return remoteConfig.getLong("repeat_ad_interval").toInt()
    }

    /**
     * Example: with first_ad_time 60, a tick at 60 elapsed seconds returns false because the test
     * is strictly greater. The tick at 61 returns true, clears isFirstAd and restarts the count,
     * so later ads use repeat_ad_interval. The absolute time written to elapsedTime is overwritten
     * by the next tick's difference.
     */
    fun shouldDisplayAd(): Boolean {
        if(isFirstAd) {
            if(elapsedTime > getFirstAdTime()) {
                isFirstAd = false
                elapsedTime = System.currentTimeMillis() / 1000
                referenceTime = elapsedTime
                return true
            }
        } else {
            if(elapsedTime > getRepeatAdInterval()) {
                elapsedTime = System.currentTimeMillis() / 1000
                referenceTime = elapsedTime
                return true
            }
        }
        return false

    }

    /**
     * Does nothing while a timer exists, so repeated calls never stack timers. A restart always
     * resets the count to zero. isFirst true restores the first-ad delay; the default keeps the
     * current phase.
     */
    fun startTimer(isFirst: Boolean = false) {


        if (timer == null) {
            elapsedTime = System.currentTimeMillis() / 1000
            referenceTime = elapsedTime

            // Ticks every second, asking the delegate for an ad when one is due
            timer = Timer().apply {
                // The task runs on the Timer's own background thread, so requestNewAd is invoked
                // off the main thread.
                scheduleAtFixedRate(timerTask {
                    elapsedTime = (System.currentTimeMillis() / 1000) - referenceTime
                    if (shouldDisplayAd()) {
                        delegate?.requestNewAd(this@AdsManager)
                    }

                }, 0L, 1000L)
            }

            if(isFirst) {
                isFirstAd = true
            }
        }

    }

    fun stopTimer() {

        // A cancelled Timer cannot schedule again, so it is dropped and startTimer builds a new
        // one.
        timer?.cancel()
        timer = null
    }
}

/*
 * Reads the device's music stream volume as a percentage and lets callers watch system settings
 * for changes. getDeviceVolume queries AudioManager once per call and returns -1.0 after logging
 * if that query throws. registerObserver attaches a SettingsContentObserver to Settings.System.
 * Callbacks arrive on the main looper through one shared handler. Each returned observer should
 * later be passed to unregisterObserver with a context using the same content resolver.
 */
package com.zendelia.visx.sdk.util.media

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel

/**
 * Helper class to capture media volume
 */
object MediaVolumeHelper {

    /**
     * class level logger tag
     */
    private val  TAG =  MediaVolumeHelper::class.java.simpleName

    /**
     * Created on the first registration and reused by every later observer, so all change
     * callbacks run on the main thread.
     */
    private var handler: Handler? = null


    fun getDeviceVolume(context: Context, manager: VisxAdSDKManager): Double {
        try {


            // Get the AudioManager
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // Get the current and maximum stream volume for music
            val volume: Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // With a volume of 7 and a maximum of 15, the value returned below is 7 / 15 * 100,
            // about 46.7.
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

            // Return the level as a percentage between 0 and 100
            return (volume.toDouble() / maxVolume.toFloat() * 100)
        } catch (e: Exception) {
            VISXLog.log(LogType.REMOTE_LOGGING, TAG, "$TAG AudioManagerFailed : ${Log.getStackTraceString(e)}", VisxLogLevel.NOTICE,
                "getDeviceVolume", manager)
        }
        // Reached only when the lookup above throws, so -1.0 stands apart from the percentages a
        // successful read returns.
        return -1.0
    }


    fun registerObserver(context: Context, callback: MediaChangeCallback): SettingsContentObserver {
        if (handler == null) handler = Handler(Looper.getMainLooper())
        val observer = SettingsContentObserver(handler, callback)
        // Passing true also reports changes to descendant URIs, so any system setting change calls
        // back, not only a volume change.
        context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
        return observer
    }

    fun unregisterObserver(context: Context, observer: SettingsContentObserver?) {
        // A null observer is ignored.
        observer?.let { context.contentResolver.unregisterContentObserver(it) }
    }

    class SettingsContentObserver(
        handler: Handler?,
        private val callback: MediaChangeCallback
    ) : ContentObserver(handler) {
        /**
         * Forwards every change to the callback without checking which setting changed or the
         * selfChange flag.
         */
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            callback.onVolumeChange()
        }
    }

    interface MediaChangeCallback {
        fun onVolumeChange()
    }
}

/*
 * restore asks for transient focus on the music stream, and abandon or release gives it back.
 * Focus changes are ignored, and every call does nothing when the audio service is missing.
 */
package com.zendelia.visx.sdk.util.media

import android.content.Context
import android.media.AudioManager

/**
 * Takes the audio focus while the creative plays sound and gives it back when it stops.
 */
@Suppress("DEPRECATION")
class AudioFocusHandler(context: Context) : AudioManager.OnAudioFocusChangeListener {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    fun restore() {
        audioManager?.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    fun abandon() {
        audioManager?.abandonAudioFocus(this)
    }

    fun release() = abandon()

    override fun onAudioFocusChange(focusChange: Int) {}
}

/*
 * Builds one shared SoundPool when the instance is created, loading every AvailableSounds entry
 * and keeping the id SoundPool.load returns for each. playSound reads the sounds setting from
 * GameStateManager on every call, so a change to the setting takes effect at once. After deinit,
 * the next playSound rebuilds the pool.
 */
package it.midanix.enigmisticacruciverba

import android.content.Context
import android.content.ContextWrapper
import android.media.AudioAttributes
import android.media.SoundPool

/**
 * Plays the short sounds of the game, unless the sounds setting is off.
 */
class SoundManager internal constructor(context: Context) : ContextWrapper(context) {

    companion object : SingletonHolder<SoundManager, Context>(::SoundManager)

    enum class AvailableSounds(val resource: Int) {
        GENERIC_BUTTON(R.raw.generic_button),
        WORD_HELP_REQUEST(R.raw.word_help_request),
        LETTER_HELP_REQUEST(R.raw.letter_help_request)
    }

    private var soundPool: SoundPool? = null
    private val soundIds = HashMap<AvailableSounds, Int>()

    init {
        load()
    }

    private fun load() {
        // At most two sounds play at the same time.
        val pool = SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
            .build()
        // Loading runs asynchronously, so a sound played before its load finishes is not heard.
        AvailableSounds.values().forEach { soundIds[it] = pool.load(this, it.resource, 1) }
        soundPool = pool
    }

    fun playSound(sound: AvailableSounds) {
        if (!GameStateManager.getInstance(this).soundsEnabled) return
        if (soundPool == null) load()
        // Every entry has an id after load, so getValue finds one. The arguments are full left and
        // right volume, priority 1, no loop and normal rate.
        soundPool?.play(soundIds.getValue(sound), 1f, 1f, 1, 0, 1f)
    }

    /** Frees the sounds; the next playSound loads them again. */
    fun deinit() {
        soundPool?.release()
        soundPool = null
        soundIds.clear()
    }
}

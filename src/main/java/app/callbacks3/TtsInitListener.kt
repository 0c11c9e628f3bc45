package app.callbacks3

import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AppCompatActivity
import it.midanix.enigmisticacruciverba.GameActivity
import it.midanix.enigmisticacruciverba.WinActivity
import java.util.Locale

/**
 * TextToSpeech.OnInitListener for GameActivity and WinActivity; on success sets Italian and reads
 * out what the screen asked to say before the engine had started.
 */
class TtsInitListener(
    private val host: AppCompatActivity,
    private val kind: Int,
) : TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        // Kind 0 needs a GameActivity host and any other kind needs a WinActivity. A mismatched
        // host throws ClassCastException.
        when (kind) {
            0 -> {
                val activity = host as GameActivity
                // If setup fails, the language is left unset. A null textToSpeech is skipped.
                if (status == TextToSpeech.SUCCESS) {
                    activity.textToSpeech?.setLanguage(Locale.ITALIAN)
                    // The clue shown when the screen opened was asked for before the engine started.
                    activity.textToSpeech?.speak(activity.spokenClue, TextToSpeech.QUEUE_FLUSH, null, "clue")
                }
            }

            else -> {
                val activity = host as WinActivity
                if (status == TextToSpeech.SUCCESS) {
                    activity.textToSpeech?.setLanguage(Locale.ITALIAN)
                    activity.textToSpeech?.speak(activity.summary, TextToSpeech.QUEUE_FLUSH, null, "win")
                }
            }
        }
    }
}

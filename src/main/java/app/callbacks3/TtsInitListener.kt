package app.callbacks3

import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AppCompatActivity
import it.midanix.enigmisticacruciverba.GameActivity
import it.midanix.enigmisticacruciverba.WinActivity
import java.util.Locale

/**
 * TextToSpeech.OnInitListener for GameActivity and WinActivity; sets Italian on success.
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
                }
            }

            else -> {
                val activity = host as WinActivity
                if (status == TextToSpeech.SUCCESS) {
                    activity.textToSpeech?.setLanguage(Locale.ITALIAN)
                }
            }
        }
    }
}

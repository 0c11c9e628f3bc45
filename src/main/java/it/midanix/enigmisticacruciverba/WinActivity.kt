/*
 * Reads the solved game's counts from the launching intent, computes its points and raises the
 * current packet's stored best score when the new score beats it. It then fills the win screen's
 * texts. When speech is on, it builds a spoken summary and starts a TextToSpeech engine; onDestroy
 * shuts that engine down. Extras missing from the intent count as zero.
 */
package it.midanix.enigmisticacruciverba

import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AppCompatActivity
import app.callbacks3.DialogActionClickListener
import app.callbacks3.TtsInitListener
import it.midanix.enigmisticacruciverba.databinding.ActivityWinBinding

/**
 * The win screen: the counts of the solved game, its points and the packet's best score.
 */
class WinActivity : AppCompatActivity() {

    lateinit var binding: ActivityWinBinding
    var textToSpeech: TextToSpeech? = null
    /** What TtsInitListener reads aloud once the engine has started. */
    var summary = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val totalRight = intent.getIntExtra("totalRight", 0)
        val totalRightInNormalMode = intent.getIntExtra("totalRightInNormalMode", 0)
        val totalFromHelp = intent.getIntExtra("totalFromHelp", 0)
        val elapsedTimeInSeconds = intent.getIntExtra("elapsedTimeInSeconds", 0)
        val totalWords = intent.getIntExtra("totalWords", 0)
        // Example: 8 right words, 5 of them in normal mode, and 3 letters from help give 80 + 25 −
        // 6 = 99.
        val points = points(totalRight, totalRightInNormalMode, totalFromHelp)

        // The best score is kept per packet.
        val gameStateManager = GameStateManager.getInstance(this)
        val packetStatus = gameStateManager.getPacketStatus(gameStateManager.currentPacket)
        // Only a strictly higher score is stored; a tie writes nothing.
        if (points > packetStatus.score) {
            packetStatus.score = points
            // This writes the records of all packets, not only the current one.
            gameStateManager.savePacketStatus()
        }

        binding.winRightWords.text = getString(R.string.win_right_words, totalRight, totalWords)
        binding.winNormalRightWords.text = getString(R.string.win_normal_right_words, totalRightInNormalMode)
        binding.winLetterWithHelp.text = getString(R.string.win_letters_with_help, totalFromHelp)
        // The seconds split into minutes and remaining seconds, so 125 shows as 2 and 5.
        binding.winElapsedTime.text = getString(R.string.win_elapsed_time, elapsedTimeInSeconds / 60, elapsedTimeInSeconds % 60)
        binding.winPoints.text = points.toString()
        // This reads the score after the update above, so it is never below the points just shown.
        binding.winHighScore.text = packetStatus.score.toString()
        binding.winCloseButton.setOnClickListener(DialogActionClickListener(this, 0))

        if (gameStateManager.enableSpeech) {
            // summary is set before the engine is created, so it is ready when the init listener
            // runs.
            summary = getString(R.string.win_speech, totalRight, totalWords, points)
            textToSpeech = TextToSpeech(this, TtsInitListener(this, 1))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // textToSpeech is null when speech was off, and the safe call then does nothing.
        textToSpeech?.shutdown()
    }

    companion object {
        /** Ten points a right word, five more when it was right without help, two less a letter got by help. */
        fun points(totalRight: Int, totalRightInNormalMode: Int, totalFromHelp: Int): Int =
            maxOf(0, totalRight * 10 + totalRightInNormalMode * 5 - totalFromHelp * 2)
    }
}

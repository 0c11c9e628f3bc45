/*
 * Runnable that opens WinActivity with the end-of-game figures handed in by the caller plus the
 * help count stored on the GameStatus.
 */
package app.callbacks3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import it.midanix.enigmisticacruciverba.GameActivity
import it.midanix.enigmisticacruciverba.GameStatus
import it.midanix.enigmisticacruciverba.WinActivity

class WinScreenLauncher(
    val totalRight: Short,
    val totalRightInNormalMode: Short,
    val gameStatus: GameStatus,
    val elapsedTimeInSeconds: Long,
    val totalWords: Int,
    val activity: GameActivity
) : Runnable {
    override fun run() {
        val context: Context = activity
        val extras = Bundle().apply {
            // Short totals widen to Int without loss.
            putInt("totalRight", totalRight.toInt())
            putInt("totalRightInNormalMode", totalRightInNormalMode.toInt())
            putInt("totalFromHelp", gameStatus.numberOfLetterHelpRequested)
            // toInt keeps only the low 32 bits of the Long, so seconds above Int.MAX_VALUE do not
            // survive the transfer.
            putInt("elapsedTimeInSeconds", elapsedTimeInSeconds.toInt())
            putInt("totalWords", totalWords)
        }
        val intent = Intent(context, WinActivity::class.java)
        intent.putExtras(extras)
        // The start is made from an activity context, so no new-task flag is needed.
        context.startActivity(intent)
    }
}

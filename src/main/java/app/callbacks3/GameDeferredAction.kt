/*
 * Runs GameActivity work later as a Runnable, with mode choosing the step. Mode 0 turns restart
 * mode on, both in the activity flag and in the crossword view. Modes 1 and 4 switch a selected
 * DOWN word, and mode 2 and every other mode switch a selected ACROSS word. With no selected word,
 * nothing switches. Mode 3 measures the room left above the banner.
 */
package app.callbacks3

import it.midanix.enigmisticacruciverba.GameActivity
import it.midanix.enigmisticacruciverba.calculeRectOnScreen
import it.midanix.enigmisticacruciverba.enigmisticakit.core.Crossword

/**
 * Deferred Runnable actions for GameActivity, selected by [mode].
 */
class GameDeferredAction(
    private val activity: GameActivity,
    private val mode: Int,
) : Runnable {

    /**
     * with(activity) makes binding, resources and the fields resolve against the activity.
     */
    override fun run(): Unit = with(activity) {
        when (mode) {
            0 -> {
                restartModeEnabled = true
                binding.gameCrosswordView.restartModeEnable(true)
            }

            1 -> {
                if (binding.gameCrosswordView.selectedWord?.direction == Crossword.DOWN) {
                    binding.gameCrosswordView.switchWordDirection()
                }
            }

            2 -> {
                if (binding.gameCrosswordView.selectedWord?.direction == Crossword.ACROSS) {
                    binding.gameCrosswordView.switchWordDirection()
                }
            }

            3 -> {
                // Free vertical space between the bottom of the grid and the top of the banner.
                val gridBoundsPx = calculeRectOnScreen(binding.gameCrosswordView)
                val bannerBoundsPx = calculeRectOnScreen(binding.bannerLayout)
                resources.displayMetrics
                spaceAboveBanner = bannerBoundsPx.top - gridBoundsPx.bottom
                // If the views touch or overlap, the result is zero or less.
                // onBannerSpaceAvailable is then skipped, but spaceAboveBanner still keeps that
                // value.
                if (spaceAboveBanner > 0) {
                    onBannerSpaceAvailable()
                }
            }

            4 -> {
                if (binding.gameCrosswordView.selectedWord?.direction == Crossword.DOWN) {
                    binding.gameCrosswordView.switchWordDirection()
                }
            }

            else -> {
                if (binding.gameCrosswordView.selectedWord?.direction == Crossword.ACROSS) {
                    binding.gameCrosswordView.switchWordDirection()
                }
            }
        }
    }
}

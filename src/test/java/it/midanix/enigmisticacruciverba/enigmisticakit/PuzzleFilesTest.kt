/*
 * Loads every game's puzzle asset through CrosswordLoader. It checks that each puzzle has words
 * both ways, and that each word has a positive number, a clue of at least two characters and 2 to
 * 13 letters. Crossing words must agree on the letters they share.
 */
package it.midanix.enigmisticacruciverba.enigmisticakit

import app.callbacks3.CrosswordLoader
import it.midanix.enigmisticacruciverba.GameActivity
import it.midanix.enigmisticacruciverba.GameConfiguration
import it.midanix.enigmisticacruciverba.enigmisticakit.core.Crossword
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every game of every packet has its puzzle file, and it reads into a playable crossword. */
@RunWith(RobolectricTestRunner::class)
class PuzzleFilesTest {
    @Test
    fun everyGameLoadsItsPuzzle() {
        val assets = RuntimeEnvironment.getApplication().assets
        for (packet in 1..GameConfiguration.numberOfPackets) {
            // Packets count from 1 and games from 0, so the message name adds 1 to the game: the
            // first game of packet 3 is "3-1".
            for (game in 0 until GameConfiguration.getNumberOfGamesForPacket(packet)) {
                val builder = Crossword.Builder()
                assets.open(GameActivity.puzzleFileName(packet, game)).use { CrosswordLoader(it).invoke(builder) }
                val crossword = builder.build()
                val name = "$packet-${game + 1}"
                assertTrue(name, crossword.wordsAcross.isNotEmpty() && crossword.wordsDown.isNotEmpty())
                // The letters that crossing words share agree.
                val grid = HashMap<Pair<Int, Int>, String>()
                for (word in crossword.wordsAcross + crossword.wordsDown) {
                    assertTrue(name, word.number > 0 && word.hint!!.length >= 2 && word.cells.size in 2..13)
                    // The first word to reach a cell stores its letter, and every later word
                    // through that cell must match it; direction 0 moves along the columns, any
                    // other direction along the rows.
                    word.cells.forEachIndexed { i, cell ->
                        val at = if (word.direction == 0) word.startRow to word.startColumn + i else word.startRow + i to word.startColumn
                        assertEquals(name, grid.getOrPut(at) { cell.chars }, cell.chars)
                    }
                }
            }
        }
    }
}

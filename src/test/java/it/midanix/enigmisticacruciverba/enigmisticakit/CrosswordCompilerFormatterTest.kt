/*
 * Reads a small puzzle in the XML format that CrosswordCompilerFormatter parses and checks the
 * resulting Crossword: size, title, and each word's number, direction, start cell, clue and
 * letters. It also checks that the input stream is left open and that a parcel round trip keeps
 * the words and title. tinyCrossword is also the grid CrosswordViewTest plays on.
 */
package it.midanix.enigmisticacruciverba.enigmisticakit

import android.os.Parcel
import it.midanix.enigmisticacruciverba.enigmisticakit.core.Crossword
import it.midanix.enigmisticacruciverba.enigmisticakit.io.CrosswordCompilerFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream

/** A 3x3 puzzle with a block in the middle: CAT / A#O / RUN. */
const val TINY_PUZZLE = """<?xml version="1.0" encoding="UTF-8"?>
<crossword-compiler xmlns="http://crossword.info/xml/crossword-compiler">
<rectangular-puzzle xmlns="http://crossword.info/xml/rectangular-puzzle" alphabet="ABCDEFGHIJKLMNOPQRSTUVWXYZ">
<metadata><title>Prova</title><creator>x</creator></metadata>
<crossword>
<grid width="3" height="3">
<cell x="1" y="1" solution="C" number="1"/><cell x="2" y="1" solution="A"/><cell x="3" y="1" solution="T" number="2"/>
<cell x="1" y="2" solution="A"/><cell x="2" y="2" type="block"/><cell x="3" y="2" solution="O"/>
<cell x="1" y="3" solution="R" number="3"/><cell x="2" y="3" solution="U"/><cell x="3" y="3" solution="N"/>
</grid>
<word id="1" x="1-3" y="1"/><word id="2" x="1-3" y="3"/><word id="3" x="1" y="1-3"/><word id="4" x="3" y="1-3"/>
<clues ordering="normal"><title><b>Orizzontali</b></title>
<clue word="1" number="1">Felino di casa</clue><clue word="2" number="3">Corsa, <i>in inglese</i></clue></clues>
<clues ordering="normal"><title><b>Verticali</b></title>
<clue word="3" number="1">Automobile</clue><clue word="4" number="2">Tonnellata</clue></clues>
</crossword></rectangular-puzzle></crossword-compiler>"""

/**
 * Feeds TINY_PUZZLE to the formatter through a Crossword.Builder and returns the built crossword;
 * the stream is not closed here.
 */
fun tinyCrossword(): Crossword {
    val builder = Crossword.Builder()
    CrosswordCompilerFormatter().read(builder, ByteArrayInputStream(TINY_PUZZLE.toByteArray()))
    return builder.build()
}

@RunWith(RobolectricTestRunner::class)
class CrosswordCompilerFormatterTest {

    @Test
    fun readsPuzzleWithoutClosingTheStream() {
        var closed = false
        // close only sets a flag, so the test can see whether read called it.
        val stream = object : ByteArrayInputStream(TINY_PUZZLE.toByteArray()) {
            override fun close() { closed = true }
        }
        val builder = Crossword.Builder()
        CrosswordCompilerFormatter().read(builder, stream)
        val crossword = builder.build()

        assertFalse(closed)
        assertEquals(listOf(3, 3, "Prova"), listOf(crossword.width, crossword.height, crossword.title))
        // The XML counts x and y from 1, while the words count rows and columns from 0. Word 2,
        // with x="1-3" and y="3", starts at row 2, column 0; word 4, with x="3" and y="1-3",
        // starts at row 0, column 2. The italic tags in clue 3 are dropped from the hint.
        assertEquals(
            listOf("1 0 0 0 Felino di casa CAT", "3 0 2 0 Corsa, in inglese RUN"),
            crossword.getWordsAcross().map(::describe))
        assertEquals(
            listOf("1 1 0 0 Automobile CAR", "2 1 0 2 Tonnellata TON"),
            crossword.wordsDown.map(::describe))
    }

    @Test
    fun crosswordSurvivesParcel() {
        val crossword = tinyCrossword()
        val parcel = Parcel.obtain()
        parcel.writeParcelable(crossword, 0)
        // The read must start at the beginning of the data just written; recycle returns the
        // parcel once the copy has been read.
        parcel.setDataPosition(0)
        val copy = parcel.readParcelable<Crossword>(Crossword::class.java.classLoader)!!
        parcel.recycle()

        assertEquals(crossword.wordsAcross, copy.wordsAcross)
        assertEquals(crossword.wordsDown, copy.wordsDown)
        assertEquals("Prova", copy.title)
    }

    /**
     * Direction 0 is across and 1 is down, as the expected strings above show.
     */
    private fun describe(word: Crossword.Word) = "${word.number} ${word.direction} ${word.startRow} " +
        "${word.startColumn} ${word.hint} ${word.cells.joinToString("") { it.chars }}"
}

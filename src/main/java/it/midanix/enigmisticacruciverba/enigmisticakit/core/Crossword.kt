/*
 * Immutable puzzle data that can be passed between Android components as a Parcelable. The builder
 * collects words of either direction, and build takes a snapshot of them as two lists. A Word
 * holds its start cell and direction; CrosswordView places cell i i columns to the right of the
 * start for across words, or i rows below it for down words.
 */
package it.midanix.enigmisticacruciverba.enigmisticakit.core

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A crossword puzzle: grid size, title and its across and down words. Rows and columns are
 * 0-based.
 */
@Parcelize
@SuppressLint("ParcelCreator")
class Crossword(
    val width: Int,
    val height: Int,
    val title: String?,
    @get:JvmName("wordsAcross") val wordsAcross: List<Word>,
    @get:JvmName("wordsDown") val wordsDown: List<Word>
) : Parcelable {

    /**
     * The JvmName on the property getters frees the JVM names getWordsAcross and getWordsDown for
     * these explicit functions, which would otherwise clash with the getters.
     */
    fun getWordsAcross(): List<Word> = wordsAcross

    fun getWordsDown(): List<Word> = wordsDown

    /** One word; [direction] is [ACROSS] or [DOWN], [cells] hold the solution letters. */
    @Parcelize
    @SuppressLint("ParcelCreator")
    data class Word(
        val number: Int,
        val hint: String?,
        val direction: Int,
        val startRow: Int,
        val startColumn: Int,
        val cells: List<Cell>
    ) : Parcelable {
        operator fun get(index: Int): Cell = cells[index]
    }

    @Parcelize
    @SuppressLint("ParcelCreator")
    data class Cell(val chars: String) : Parcelable

    class Builder {
        var width = 0
        var height = 0
        var title: String? = null
        private val across = ArrayList<Word>()
        private val down = ArrayList<Word>()

        fun addWord(word: Word) {
            // Any direction other than ACROSS goes into the down list.
            if (word.direction == ACROSS) across.add(word) else down.add(word)
        }

        /**
         * toList copies the lists, so later addWord calls do not change a Crossword already built.
         */
        fun build() = Crossword(width, height, title, across.toList(), down.toList())
    }

    companion object {
        const val ACROSS = 0
        const val DOWN = 1
    }
}

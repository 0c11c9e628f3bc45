/*
 * Reads the XML in one pass with a pull parser. It gathers cell solutions and numbers by 0-based
 * (row, column), and word ranges by id. Each clue turns the range of the word it names into a
 * Word, looking its cells up among the solutions. Clues resolve words and cells as soon as they
 * are met, so grid and word elements must come before the clues. Missing attributes or unknown ids
 * throw.
 */
package it.midanix.enigmisticacruciverba.enigmisticakit.io

import android.util.Xml
import it.midanix.enigmisticacruciverba.enigmisticakit.core.Crossword
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

/**
 * Reads a puzzle in the Crossword Compiler XML format into a [Crossword.Builder]. Coordinates in
 * the file are 1-based; a word is a range of x (across) or of y (down). The first clue list holds
 * the across clues, the second the down clues. The stream is left open.
 */
class CrosswordCompilerFormatter {

    private class WordRange(val columns: IntRange, val rows: IntRange)

    fun read(builder: Crossword.Builder, inputStream: InputStream) {
        val parser = Xml.newPullParser()
        /**
         * With namespaces processed, parser.name gives local element names without their prefixes.
         */
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        /**
         * A null encoding lets the parser detect the encoding from the stream.
         */
        parser.setInput(inputStream, null)

        val solutions = HashMap<Pair<Int, Int>, String>()
        val numbers = HashMap<Pair<Int, Int>, Int>()
        val ranges = HashMap<String, WordRange>()
        /**
         * Incremented at every clues element, so the first block becomes 0 (across) and every
         * later block counts as down.
         */
        var clueBlock = -1
        var inMetadata = false

        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // End tags are tested before the START_TAG filter below would skip them. A title
            // outside metadata is ignored.
            if (parser.eventType == XmlPullParser.END_TAG && parser.name == "metadata") inMetadata = false
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "metadata" -> inMetadata = true
                "title" -> if (inMetadata) builder.title = readText(parser)
                "grid" -> {
                    // A grid without numeric width and height attributes throws here.
                    builder.width = parser.getAttributeValue(null, "width").toInt()
                    builder.height = parser.getAttributeValue(null, "height").toInt()
                }
                "cell" -> {
                    val solution = parser.getAttributeValue(null, "solution")
                    // Block cells and cells without a solution never enter solutions, so any word
                    // that covers one fails at getValue.
                    if (parser.getAttributeValue(null, "type") != "block" && solution != null) {
                        // The key is (row, column) = (y − 1, x − 1): x=3, y=2 gives (1, 2).
                        val at = Pair(parser.getAttributeValue(null, "y").toInt() - 1,
                            parser.getAttributeValue(null, "x").toInt() - 1)
                        solutions[at] = solution
                        parser.getAttributeValue(null, "number")?.let { numbers[at] = it.toInt() }
                    }
                }
                "word" -> ranges[parser.getAttributeValue(null, "id")] = WordRange(
                    range(parser.getAttributeValue(null, "x")), range(parser.getAttributeValue(null, "y")))
                "clues" -> clueBlock++
                "clue" -> {
                    // getValue throws NoSuchElementException when the clue names a word id that
                    // has not been defined.
                    val range = ranges.getValue(parser.getAttributeValue(null, "word"))
                    val direction = if (clueBlock == 0) Crossword.ACROSS else Crossword.DOWN
                    val start = Pair(range.rows.first, range.columns.first)
                    // The number is chosen in order: the clue's own number attribute, then the
                    // number of the start cell, then 0.
                    val number = parser.getAttributeValue(null, "number")?.toInt() ?: numbers[start] ?: 0
                    val cells = if (direction == Crossword.ACROSS) {
                        // Example: an across word with x="3-5" on row 1 collects the solutions at
                        // (1,2), (1,3) and (1,4).
                        range.columns.map { Crossword.Cell(solutions.getValue(Pair(start.first, it))) }
                    } else {
                        range.rows.map { Crossword.Cell(solutions.getValue(Pair(it, start.second))) }
                    }
                    // Arguments are evaluated left to right, so the cells are built first.
                    // readText then moves the parser to the clue's end tag, and the outer loop
                    // carries on from there.
                    builder.addWord(Crossword.Word(number, readText(parser), direction,
                        start.first, start.second, cells))
                }
            }
        }
    }

    /** "3-7" gives the 0-based range 2..6, "4" gives 3..3. */
    private fun range(value: String): IntRange {
        val ends = value.split("-")
        // A single number repeats as both ends, because first and last are then the same element.
        // A reversed pair such as "7-3" gives the empty range 6..2.
        return (ends.first().trim().toInt() - 1)..(ends.last().trim().toInt() - 1)
    }

    /** Text of the current element, including the text of nested elements such as <b>. */
    private fun readText(parser: XmlPullParser): String {
        val text = StringBuilder()
        // Depth starts at 1 because the parser is on the element's start tag. The loop stops on
        // the matching end tag.
        var depth = 1
        while (depth > 0) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.TEXT -> text.append(parser.text)
            }
        }
        return text.toString().trim()
    }
}

/*
 * Shows the crossword's words as clue rows. Each row shows a bold number and the hint. On phones a
 * row also has up to thirteen letter cells that mirror the shared crossword view's grid, marking
 * the selection and pencil entries. On tablets only the text is shown, and the selected row is
 * highlighted. Hints starting with "#D" are audio clues played through one MediaPlayer shared by
 * all rows. The whole list is rebound on selection changes, on playback start or end, and on every
 * "KeyboardKey" notification.
 */
package it.midanix.enigmisticacruciverba

import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.ClueClickListener
import app.callbacks3.LetterHelpClickListener
import it.midanix.enigmisticacruciverba.enigmisticakit.core.Crossword
import it.midanix.enigmisticacruciverba.enigmisticakit.view.CrosswordView

class ClueListAdapter(
    val parentActivity: AppCompatActivity,
    val words: List<Crossword.Word>
)
    : RecyclerView.Adapter<ClueListAdapter.ClueListViewHolder>() {

    private val activity: AppCompatActivity
    /**
     * The list currently shown; updateWordList replaces it while the words property keeps the
     * constructor's list.
     */
    private var displayedWords: List<Crossword.Word>

    /**
     * Both positions use NO_POSITION for none. selectedPosition is only drawn on tablets, and
     * playingPosition marks the row whose play button shows pause.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    var playingPosition = RecyclerView.NO_POSITION
    val mediaPlayer: MediaPlayer
    /**
     * When true, tablet rows are bound without a click listener.
     */
    var everythingDisabled = false

    init {
        activity = parentActivity
        displayedWords = words

        // The crossword view must be registered with CrosswordManager beforehand; creating the
        // adapter also shows its keyboard.
        val crosswordView = CrosswordManager.getInstance(parentActivity).crosswordViewReference!!
        crosswordView.showKeyboard()
        // Every key press rebinds all rows, so the letter cells follow the grid.
        NotificationCenter.defaultCenter.addFucntionForNotification("KeyboardKey") { notifyDataSetChanged() }
        // prepareAsync in bind ends in the prepared callback, which starts playback. On
        // completion, playingPosition is cleared so every row shows play again.
        mediaPlayer = MediaPlayer().also {
            it.setOnPreparedListener { player ->
                player.start()
                notifyDataSetChanged()
            }
            it.setOnCompletionListener {
                playingPosition = RecyclerView.NO_POSITION
                notifyDataSetChanged()
            }
        }

    }

    fun changeSelection(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return displayedWords.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        NotificationCenter.defaultCenter.removeFucntionForNotification("KeyboardKey") { notifyDataSetChanged() }
    }

    /**
     * matrixCell keeps the thirteen cell views in layout order; entry i shows the word's i-th
     * letter.
     */
    class ClueListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var matrixCell = ArrayList<TextView>()
        val clueTextView = itemView.findViewById<TextView>(R.id.clueTextView)
        val clueListPlayButton = itemView.findViewById<ImageButton>(R.id.clue_list_play_button)

        companion object {
            const val DEFAULT_FLAG = 0x0000
        }

        init {
            val matrixCellIDs = intArrayOf(
                R.id.clue_cell1TextView,
                R.id.clue_cell2TextView,
                R.id.clue_cell3TextView,
                R.id.clue_cell4TextView,
                R.id.clue_cell5TextView,
                R.id.clue_cell6TextView,
                R.id.clue_cell7TextView,
                R.id.clue_cell8TextView,
                R.id.clue_cell9TextView,
                R.id.clue_cell10TextView,
                R.id.clue_cell11TextView,
                R.id.clue_cell12TextView,
                R.id.clue_cell13TextView
            )

            for (index in 0..12) {
                val id = matrixCellIDs[index]
                matrixCell.add(itemView.findViewById(id))
            }
        }

        fun bind(
            parentActivity: AppCompatActivity,
            word: Crossword.Word,
            adapter: ClueListAdapter
        ) {
            // The hint must be non-null and at least two characters long, or these lines throw.
            var hint = word.hint!!
            var audioSource = ""
            val hintFormat = hint.substring(0 ,2)
            if (hintFormat == "#D") {
                // Example: "#D;Capitale;a.mp3;x;y;z" has six parts, giving hint "Capitale" and
                // audio "a.mp3". With five parts or fewer the raw hint stays and the audio is
                // empty, so clicking only stops playback that is already running.
                val parts = hint.split(";")
                if (parts.size > 5) {
                    hint = parts[1].trim()
                    audioSource = parts[2].trim()
                }
                clueListPlayButton?.visibility = View.VISIBLE
                if(adapter.playingPosition == layoutPosition) {
                    clueListPlayButton?.setImageResource(R.drawable.ic_pause)
                } else {
                    clueListPlayButton?.setImageResource(R.drawable.ic_play)
                }
                // Tapping the playing row stops it. Tapping another row resets the shared player,
                // dropping any clip in progress. playingPosition is set before preparation ends,
                // so the pause icon appears at once.
                clueListPlayButton?.setOnClickListener {
                    if (adapter.playingPosition == layoutPosition) {
                        adapter.stopPlay()
                    } else if (audioSource.isNotEmpty()) {
                        adapter.mediaPlayer.reset()
                        adapter.mediaPlayer.setDataSource(parentActivity, Uri.parse(audioSource))
                        adapter.mediaPlayer.prepareAsync()
                        adapter.playingPosition = layoutPosition
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                clueListPlayButton?.visibility = View.INVISIBLE
            }

            // Example: number 7 and hint "Fiume" give "7.  Fiume", with the bold span covering
            // only "7.".
            val number = "${word.number}."
            val numberAndHint= "$number  $hint"
            val string = SpannableString(numberAndHint)
            string.setSpan(StyleSpan(Typeface.BOLD), 0, number.length, 0)

            clueTextView.text = string

            val crosswordView = CrosswordManager.getInstance(parentActivity).crosswordViewReference!!

            // Tablets make the whole row clickable and fill no cells; phones make only the clue
            // text clickable and fill the cells below.
            if(parentActivity.resources.getBoolean(R.bool.isTablet)) {
                if(!adapter.everythingDisabled)
                    itemView.setOnClickListener(ClueClickListener(crosswordView, word, adapter, this))
            } else {
                clueTextView.setOnClickListener(ClueClickListener(crosswordView, word, adapter, this))
                var index = 0
                // Grid position is the start plus index, along the column for ACROSS and along the
                // row for DOWN. Example: an ACROSS word starting at (2,3) reads puzzleCells[2][7]
                // for index 4.
                for (cell in word.cells) {
                    matrixCell[index].visibility = View.VISIBLE
                    // Holders are recycled, so each cell's background is reset before the
                    // selection highlight is applied.
                    matrixCell[index].background = parentActivity.resources.getDrawable(R.drawable.clues_cell_background_not_selected)
                    var letter: String? = null
                    var color: Int = R.color.black
                    var isTentative = false

                    if(word.direction == Crossword.ACROSS) {
                        letter = crosswordView.puzzleCells[word.startRow][word.startColumn + index]?.char
                        // A cell carrying FLAG_PENCIL is drawn in the tentative colour; all other
                        // letters are black.
                        isTentative = crosswordView.puzzleCells[word.startRow][word.startColumn + index]?.isFlagSet(CrosswordView.FLAG_PENCIL) == true

                        color = if(isTentative) {
                            R.color.tentativeText
                        } else {
                            R.color.black
                        }

                        // Within the selected word, the cell in the selected column gets the cell
                        // highlight and the rest get the word highlight.
                        val selection = crosswordView.selection
                        if(selection != null) {
                            if (selection.word == word) {
                                if (selection.column == word.startColumn + index) {
                                    matrixCell[index].background =
                                        parentActivity.resources.getDrawable(R.drawable.clues_cell_background_cell_selected)
                                } else {

                                    matrixCell[index].background =
                                        parentActivity.resources.getDrawable(R.drawable.clues_cell_background_word_selected)
                                }

                            }
                        }

                        // The listener receives the cell index and a direction marker: 0 in this
                        // branch and 1 in the DOWN branch.
                        matrixCell[index].setOnClickListener(LetterHelpClickListener(crosswordView, word, index, adapter, 0))

                    } else if(word.direction == Crossword.DOWN) {
                        letter = crosswordView.puzzleCells[word.startRow + index][word.startColumn]?.char
                        isTentative = crosswordView.puzzleCells[word.startRow + index][word.startColumn]?.isFlagSet(CrosswordView.FLAG_PENCIL) == true

                        color = if(isTentative) {
                            R.color.tentativeText
                        } else {
                            R.color.black
                        }

                        val selection = crosswordView.selection
                        if(selection != null) {
                            if (selection.word == word) {
                                if (selection.row == word.startRow + index) {
                                    matrixCell[index].background =
                                        parentActivity.resources.getDrawable(R.drawable.clues_cell_background_cell_selected)
                                } else {

                                    matrixCell[index].background =
                                        parentActivity.resources.getDrawable(R.drawable.clues_cell_background_word_selected)

                                }
                            }
                        }

                        matrixCell[index].setOnClickListener(LetterHelpClickListener(crosswordView, word, index, adapter, 1))

                    }

                    // index advances in both branches, so an empty grid cell still uses one slot.
                    // The text colour changes only when a letter exists.
                    if(letter != null) {
                        matrixCell[index].setTextColor(parentActivity.resources.getColor(color))
                        matrixCell[index++].text = letter
                    } else {
                        matrixCell[index++].text = ""
                    }
                }
                // Hides the slots past the word's end; a five-cell word hides slots 5 through 12.
                for(superIdx in word.cells.size..12) {
                    matrixCell[superIdx].visibility = View.INVISIBLE
                }
            }

        }
    }

    override fun onBindViewHolder(holder: ClueListViewHolder, position: Int) {
        val currentWord = displayedWords[position]
        holder.bind(activity, currentWord, this)
        if(activity.resources.getBoolean(R.bool.isTablet)) {
            // Row highlight is applied only on tablets; phones mark the selection inside the cells
            // instead.
            if(selectedPosition == position) {
                holder.itemView.setBackgroundColor(Color.LTGRAY)
            } else {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    fun stopPlay() {
        // The player is stopped only while a row is playing, which keeps stop from being called on
        // an idle player.
        if(playingPosition != RecyclerView.NO_POSITION) {
            mediaPlayer.stop()
            playingPosition = RecyclerView.NO_POSITION
            notifyDataSetChanged()
        }
    }

    fun updateWordList(words: List<Crossword.Word>) {
        displayedWords = words
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClueListViewHolder {
        val view = parent.inflate(R.layout.clue_list_item, false)
        return ClueListViewHolder(view)
    }

}

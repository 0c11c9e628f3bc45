/*
 * Runs one crossword game. onCreate reads the packet and game from the intent, loads the saved
 * status and grid, builds the puzzle from its asset, and wires the grid to the keyboard, clue
 * list, speech and clue audio. The grid calls back through CrosswordView.Listener: selection
 * changes refresh the clue, cell changes switch the keyboard's pencil button, and a solved check
 * or a restart updates the status. Play time is gameStatus.lastTime plus the span since resumedAt,
 * which every save point folds in and restarts. onResume and onPause hand the ad placements and ad
 * session to and from this screen.
 */
package it.midanix.enigmisticacruciverba

import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import com.taltator.addapptr.AATKit
import app.callbacks.CompletionListener
import app.callbacks3.CrosswordLoader
import app.callbacks3.GameDeferredAction
import app.callbacks3.HelpClickListener
import app.callbacks3.LetterHelpClickListener
import app.callbacks3.TtsInitListener
import app.callbacks3.WinScreenLauncher
import app.media.PlaybackPreparedListener
import it.midanix.enigmisticacruciverba.databinding.ActivityGameBinding
import it.midanix.enigmisticacruciverba.databinding.HelpPopupBinding
import it.midanix.enigmisticacruciverba.enigmisticakit.core.Crossword
import it.midanix.enigmisticacruciverba.enigmisticakit.view.CrosswordView
import java.io.IOException

/**
 * The game screen: one crossword of one packet, its current clue, the keyboard and the help.
 * Progress, time and typed letters are saved into the game's status when the screen pauses.
 */
class GameActivity : AppCompatActivity(), CrosswordView.Listener, AdsManager.AdsManagerDelegate {

    lateinit var binding: ActivityGameBinding
    /**
     * Built once in onCreate; showHelp rebinds its content for each selection.
     */
    lateinit var helpPopupWindow: PopupWindow
    /**
     * Null when speech is off in the settings; shut down in onDestroy.
     */
    var textToSpeech: TextToSpeech? = null
    /** The current clue as read aloud; TtsInitListener reads it once the engine has started. */
    var spokenClue = ""
    /**
     * Tracks whether mediaPlayer is playing and which icon the play button shows.
     */
    var isPlaying = false
    var spaceAboveBanner = 0f
    /**
     * While true, showHelp shows nothing; onRestart sets it back to false.
     */
    var restartModeEnabled = false
    /** The same value as restartModeEnabled, under the name PlaybackPreparedListener reads. */
    val restartMode: Boolean get() = restartModeEnabled

    /**
     * packetNumber counts from 1 and gameNumber from 0: packet 2, game 0 is titled "N. B.1".
     */
    var packetNumber = 1
    var gameNumber = 0
    private var easyMode = false
    private lateinit var gameStatus: GameStatus
    private lateinit var crossword: Crossword
    /**
     * One player serves the whole screen; it is reset for each clue with audio and released in
     * onDestroy.
     */
    private val mediaPlayer = MediaPlayer()
    /**
     * Elapsed-realtime milliseconds at which the current timing span began.
     */
    private var resumedAt = 0L
    /**
     * The word whose clue is showing; onSelectionChanged ignores selections that keep it.
     */
    private var currentWord: Crossword.Word? = null
    /**
     * Kept in fields so onDestroy passes the same function objects that onCreate registers; each
     * one posts a GameDeferredAction to the UI thread.
     */
    private val directionAcross: () -> Unit = { runOnUiThread(GameDeferredAction(this, 1)) }
    private val directionDown: () -> Unit = { runOnUiThread(GameDeferredAction(this, 2)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.gameToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Tablets are locked to landscape and phones to portrait, by a resource flag.
        requestedOrientation = if (resources.getBoolean(R.bool.isTablet)) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        packetNumber = intent.getIntExtra("packetNumber", 1)
        gameNumber = intent.getIntExtra("gameNumber", 0)
        easyMode = intent.getBooleanExtra("easyMode", false)
        val gameStateManager = GameStateManager.getInstance(this)
        // Set before the lookups below, which take only the game index.
        gameStateManager.currentPacket = packetNumber
        // A game without a status throws here.
        gameStatus = gameStateManager.getGameStatusForGame(gameNumber)!!
        supportActionBar?.title = "N. ${'A' + packetNumber - 1}.${gameNumber + 1}"

        val builder = Crossword.Builder()
        // The asset stream is closed by use once CrosswordLoader has filled the builder.
        assets.open(puzzleFileName(packetNumber, gameNumber)).use { CrosswordLoader(it).invoke(builder) }
        crossword = builder.build()

        val crosswordView = binding.gameCrosswordView
        crosswordView.crossword = crossword
        crosswordView.skipCompletedCells = gameStateManager.skipCompletedCells
        crosswordView.easyMode = easyMode
        // Listening first lets a grid reopened full show the check key.
        crosswordView.listener = this
        gameStateManager.getCrosswordStateForGame(gameNumber)?.let { crosswordView.restoreState(it) }
        CrosswordManager.getInstance(this).crosswordViewReference = crosswordView
        // The on-screen keyboard types into the grid through the grid's own input connection.
        binding.keyboard.setInputConnection(crosswordView.onCreateInputConnection(EditorInfo()))

        NotificationCenter.defaultCenter.addFucntionForNotification("SethWordDirectionAcross", directionAcross)
        NotificationCenter.defaultCenter.addFucntionForNotification("SethWordDirectionDown", directionDown)

        if (gameStateManager.enableSpeech) {
            textToSpeech = TextToSpeech(this, TtsInitListener(this, 0))
        }
        mediaPlayer.setOnPreparedListener(PlaybackPreparedListener(this, 2))
        mediaPlayer.setOnCompletionListener(CompletionListener(this, 3))
        // The play button is missing from some layouts, so each use checks for null.
        binding.gamePlayButton?.setOnClickListener { togglePlayback() }

        val helpBinding = HelpPopupBinding.inflate(layoutInflater)
        helpPopupWindow = PopupWindow(helpBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // A finished game reopens in restart mode.
        if (gameStatus.alreadyChecked && crosswordView.isSolved()) {
            // Runs at once rather than posted, the same step onCheck takes on a solve.
            GameDeferredAction(this, 0).run()
            binding.keyboard.pencilState = MyKeyboard.PencilState.RESTART
        }

        // Only wide layouts have the container, and only a fresh start adds the fragment, since a
        // recreated activity gets it back from the fragment manager. commitNow makes it findable
        // by onSelectionChanged just below.
        if (binding.clueListContainer != null && savedInstanceState == null) {
            val fragment = ClueListFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ClueListFragment.ARG_CROSSWORD, crossword)
                putInt(ClueListFragment.ARG_DIRECTION, crosswordView.selectedWord?.direction ?: Crossword.ACROSS)
            }
            supportFragmentManager.beginTransaction().replace(R.id.clue_list_container, fragment).commitNow()
        }
        // currentWord starts null, so this shows the clue unless nothing is selected.
        onSelectionChanged(crosswordView, crosswordView.selectedWord)
        // Posted so it runs after the views have been laid out.
        binding.root.post(GameDeferredAction(this, 3))

        // The detail grid refreshes whenever this screen returns.
        setResult(RESULT_OK)
    }

    override fun onResume() {
        super.onResume()
        AATKit.onActivityResume(this)
        resumedAt = SystemClock.elapsedRealtime()
        // The clue list's keyboard may have changed the grid's pen or pencil mode.
        if (binding.keyboard.pencilState == MyKeyboard.PencilState.PEN || binding.keyboard.pencilState == MyKeyboard.PencilState.PENCIL) {
            binding.keyboard.setPencilButtonToMode(binding.gameCrosswordView.pencilMode)
        }
        // The banner comes from the application object and may still sit in another layout, so it
        // is detached before being added here.
        MyApplication.instance.bannerPlacement()?.let { banner ->
            banner.getPlacementView()?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
                binding.bannerLayout.addView(view)
            }
            banner.startAutoReload()
        }
        MyApplication.instance.fullscreenPlacement()?.startAutoReload()
        val adsManager = AdsManager.getInstance(this)
        // With the delegate set, AdsManager's requestNewAd calls reach this screen until onPause
        // clears it.
        adsManager.delegate = this
        adsManager.beginGameSession()
    }

    override fun onPause() {
        val adsManager = AdsManager.getInstance(this)
        // Undoes the ad setup of onResume, last step first.
        adsManager.endGameSession()
        adsManager.delegate = null
        MyApplication.instance.bannerPlacement()?.stopAutoReload()
        MyApplication.instance.fullscreenPlacement()?.stopAutoReload()
        binding.bannerLayout.removeAllViews()
        AATKit.onActivityPause(this)
        super.onPause()
        // The span is folded into lastTime before resumedAt is reset, so it is counted once.
        // Example: lastTime 120 s plus 45 s since resume gives 165.
        gameStatus.lastTime = elapsedTimeInSeconds()
        resumedAt = SystemClock.elapsedRealtime()
        saveProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the same function objects that onCreate registered.
        NotificationCenter.defaultCenter.removeFucntionForNotification("SethWordDirectionAcross", directionAcross)
        NotificationCenter.defaultCenter.removeFucntionForNotification("SethWordDirectionDown", directionDown)
        textToSpeech?.shutdown()
        mediaPlayer.release()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.game_menu, menu)
        // Wide screens show the clue list beside the grid.
        menu.findItem(R.id.game_clues_item).isVisible = binding.clueListContainer == null
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                SoundManager.getInstance(this).playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
                finish()
                true
            }
            R.id.game_help_item -> {
                SoundManager.getInstance(this).playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
                showHelp()
                true
            }
            R.id.game_clues_item -> {
                SoundManager.getInstance(this).playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
                val intent = Intent(this, ClueListActivity::class.java)
                // Crossword is Parcelable, as the clue list fragment's argument shows, so it can
                // travel in the intent.
                intent.putExtra("crossword", crossword)
                intent.putExtra("direction", binding.gameCrosswordView.selectedWord?.direction ?: Crossword.ACROSS)
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /** AdsManager's timer asks for an interstitial, from its own thread. */
    override fun requestNewAd(sender: AdsManager) {
        runOnUiThread {
            // Shows the interstitial only if one has loaded; otherwise the request is dropped.
            MyApplication.instance.fullscreenPlacement()?.let { if (it.hasAd()) it.show() }
        }
    }

    /** Called by GameDeferredAction once the space between the grid and the banner is known. */
    fun onBannerSpaceAvailable() {
        binding.gameCrosswordView.requestLayout()
    }

    /** Help for the selected cell: its across word, its down word, or its letter. */
    private fun showHelp() {
        val crosswordView = binding.gameCrosswordView
        // Nothing shows without a selected cell, or in restart mode.
        val selection = crosswordView.selection ?: return
        if (restartModeEnabled) return
        val helpBinding = HelpPopupBinding.bind(helpPopupWindow.contentView)
        val cell = CrosswordView.CellOffset(selection.row, selection.column)
        // A cell outside any word in a direction hides that direction's button and text.
        val across = crosswordView.getSelectable(cell, Crossword.ACROSS)?.word
        val down = crosswordView.getSelectable(cell, Crossword.DOWN)?.word
        helpBinding.helpAcrossButton.visibility = if (across != null) View.VISIBLE else View.GONE
        helpBinding.helpAcrossText.visibility = helpBinding.helpAcrossButton.visibility
        helpBinding.helpDownButton.visibility = if (down != null) View.VISIBLE else View.GONE
        helpBinding.helpDownText.visibility = helpBinding.helpDownButton.visibility
        across?.let { helpBinding.helpAcrossButton.setOnClickListener(HelpClickListener(0, it, this, crosswordView)) }
        down?.let { helpBinding.helpDownButton.setOnClickListener(HelpClickListener(1, it, this, crosswordView)) }
        // Position of the cell inside the selected word: an across word from startColumn 3,
        // selected at column 5, gives offset 2.
        val offset = if (selection.word.direction == Crossword.ACROSS) selection.column - selection.word.startColumn
            else selection.row - selection.word.startRow
        helpBinding.helpCellButton.setOnClickListener(LetterHelpClickListener(crosswordView, selection.word, offset, this, 2))
        helpPopupWindow.showAsDropDown(binding.gameToolbar)
    }

    override fun onSelectionChanged(view: CrosswordView, word: Crossword.Word?) {
        // Moving along the same word keeps its clue, audio and speech.
        if (word == currentWord) return
        currentWord = word
        // Stops the previous clue's audio and hides the play button for the new word.
        stopPlayback()
        binding.gamePlayButton?.visibility = View.GONE
        // A null word leaves the clue text and spokenClue as they were.
        if (word == null) return
        var hint = word.hint ?: ""
        val parts = hint.split(";")
        // Audio clues start with "#D" and split by ";" into more than five parts: part 1 is the
        // text shown and spoken, and part 2 is the audio URI. "#D;Rome;uri;a;b;c" has six parts
        // and shows "Rome".
        if (hint.startsWith("#D") && parts.size > 5) {
            hint = parts[1].trim()
            try {
                // reset returns the player to idle, which setDataSource needs after earlier use;
                // prepareAsync makes the prepared listener fire later.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(this, Uri.parse(parts[2].trim()))
                mediaPlayer.prepareAsync()
            } catch (e: IOException) {
                // A clue whose audio cannot load still shows its text.
                Log.i(TAG, "Clue audio: ${e.localizedMessage}")
            }
        }
        val gameStateManager = GameStateManager.getInstance(this)
        // Example: word 12 shows "12. Rome" when definitions are on, and nothing otherwise.
        binding.hint?.text = if (gameStateManager.enableShowDefinition) "${word.number}. $hint" else ""
        spokenClue = hint
        // QUEUE_FLUSH cuts off a previous clue still being spoken.
        textToSpeech?.speak(hint, TextToSpeech.QUEUE_FLUSH, null, "clue")

        val list = supportFragmentManager.findFragmentById(R.id.clue_list_container) as? ClueListFragment
        if (list != null) {
            val words = if (word.direction == Crossword.ACROSS) crossword.wordsAcross else crossword.wordsDown
            list.changeDirection(word.direction)
            // The list is indexed per direction, so this uses the word's index in its own
            // direction's list.
            list.changePosition(words.indexOf(word))
        }
    }

    override fun onCellsChanged(view: CrosswordView) {
        // A full grid outside restart mode turns the pencil button into a check key, which is told
        // whether the grid is solved. Emptying a cell while the check key shows goes back to pen
        // mode.
        if (view.isFilled() && binding.keyboard.pencilState != MyKeyboard.PencilState.RESTART) {
            binding.keyboard.setPencilButtonToCheck(view.isSolved())
        } else if (binding.keyboard.pencilState == MyKeyboard.PencilState.CHECK) {
            view.pencilMode = false
            binding.keyboard.setPencilButtonToMode(false)
        }
    }

    override fun onCheck(view: CrosswordView, wrongCells: Int) {
        if (view.isSolved()) {
            // Saved here so the game reopens in restart mode, as onCreate tests.
            gameStatus.alreadyChecked = true
            GameDeferredAction(this, 0).run()
            binding.keyboard.pencilState = MyKeyboard.PencilState.RESTART
            (supportFragmentManager.findFragmentById(R.id.clue_list_container) as? ClueListFragment)?.disableEverything()
            // Time stops at the solve: the span is folded in and restarted before saving, so the
            // win screen gets the final time.
            gameStatus.lastTime = elapsedTimeInSeconds()
            resumedAt = SystemClock.elapsedRealtime()
            saveProgress()
            // The win screen receives the right words, the right words without help, and the total
            // word count, across plus down.
            binding.root.post(WinScreenLauncher(view.rightWordCount().toShort(),
                view.rightWordCountWithoutHelp().toShort(), gameStatus, gameStatus.lastTime,
                crossword.wordsAcross.size + crossword.wordsDown.size, this))
        }
    }

    override fun onRestart(view: CrosswordView) {
        restartModeEnabled = false
        binding.keyboard.setPencilButtonToMode(binding.gameCrosswordView.pencilMode)
        (supportFragmentManager.findFragmentById(R.id.clue_list_container) as? ClueListFragment)?.enableEverything()
        // A restarted game counts help and time from zero, and resumedAt restarts the timer.
        gameStatus.alreadyChecked = false
        gameStatus.numberOfLetterHelpRequested = 0
        gameStatus.lastTime = 0
        resumedAt = SystemClock.elapsedRealtime()
        saveProgress()
    }

    private fun togglePlayback() {
        if (isPlaying) {
            stopPlayback()
        } else {
            // start expects the player to have been prepared by the current clue's prepareAsync.
            mediaPlayer.start()
            isPlaying = true
            binding.gamePlayButton?.setImageResource(R.drawable.ic_pause)
        }
    }

    private fun stopPlayback() {
        if (isPlaying) {
            mediaPlayer.pause()
            isPlaying = false
            binding.gamePlayButton?.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * Whole seconds: lastTime 120 and 45,500 ms since resumedAt give 165, with the half second
     * dropped.
     */
    private fun elapsedTimeInSeconds(): Long =
        gameStatus.lastTime + (SystemClock.elapsedRealtime() - resumedAt) / 1000

    private fun saveProgress() {
        val crosswordView = binding.gameCrosswordView
        val gameStateManager = GameStateManager.getInstance(this)
        // Set again right before saving, since the save goes to the current packet.
        gameStateManager.currentPacket = packetNumber
        gameStatus.numberOfCellsFilled = crosswordView.filledCellCount()
        // Integer percent, rounded down: 37 of 120 cells gives 30.
        gameStatus.percentageComplete = gameStatus.numberOfCellsFilled * 100 / crosswordView.cellCount()
        gameStatus.easyModeEnabled = easyMode
        gameStateManager.saveGameStatusForCurrentPacket()
        // The grid's letters are saved per game so onCreate can restore them.
        gameStateManager.setCrosswordStateForGame(gameNumber, crosswordView.saveState())
    }

    companion object {
        /** The asset that holds a game's puzzle: packet 2, game index 2 is crosswords/2-3.xml. */
        fun puzzleFileName(packet: Int, game: Int) = "crosswords/$packet-${game + 1}.xml"
    }
}

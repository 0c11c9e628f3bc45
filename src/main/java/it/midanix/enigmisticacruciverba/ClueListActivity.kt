/*
 * Full-screen clue list. It hosts ClueListFragment under a toolbar and locks the orientation by
 * device class. It fills the fragment's arguments from the launching intent. It also connects its
 * own keyboard to the crossword view held by CrosswordManager, so keys pressed here edit that
 * puzzle.
 */
package it.midanix.enigmisticacruciverba

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import it.midanix.enigmisticacruciverba.databinding.ActivityClueListBinding
import it.midanix.enigmisticacruciverba.enigmisticakit.core.Crossword

class ClueListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityClueListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityClueListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.cluesToolbar)

        // The isTablet resource picks the locked orientation: landscape on tablets, portrait on
        // phones.
        if(resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Definizioni"

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if(savedInstanceState == null) {

            val fragment = ClueListFragment()
            val arguments = Bundle()
            // The fragment gets the intent's crossword and direction. Direction falls back to
            // ACROSS when absent.
            arguments.putParcelable(ClueListFragment.ARG_CROSSWORD, intent.getParcelableExtra("crossword"))
            arguments.putInt(ClueListFragment.ARG_DIRECTION, intent.getIntExtra("direction", Crossword.ACROSS))
            fragment.arguments = arguments

            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_clue_list_container, fragment)
                .commit()
        }

        // The crossword view must already be registered with CrosswordManager, or !! throws.
        // The on-screen keyboard types through that view's input connection, also after a
        // recreation.
        val crosswordView = CrosswordManager.getInstance(this).crosswordViewReference!!

        val keyboard = findViewById<MyKeyboard>(R.id.cluesKeyboard)
        // Throws if the view returns no input connection.
        keyboard.setInputConnection(crosswordView.onCreateInputConnection(EditorInfo())!!)
        // The keyboard's pencil button starts in the same mode as the crossword view.
        keyboard.setPencilButtonToMode(crosswordView.pencilMode)


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow plays the button sound and finishes this activity, returning true to
        // consume the event; other items go to the default handling.
        return if(item.itemId == android.R.id.home) {
            SoundManager.getInstance(this).playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}

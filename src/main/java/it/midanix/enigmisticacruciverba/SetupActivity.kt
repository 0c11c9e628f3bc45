/*
 * Shows the settings screen. It locks the orientation by device type and copies four
 * GameStateManager preferences into switches. Each switch then gets a SettingToggleListener tagged
 * 0 to 3 that holds the same manager. Two link rows share SetupLinkClickListener, told apart by
 * the index 0 or 1. The toolbar's up arrow and the onboarding menu item both play the generic
 * button sound before they close this screen or start OnboardingActivity.
 */
package it.midanix.enigmisticacruciverba

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.callbacks3.SettingToggleListener
import app.callbacks3.SetupLinkClickListener
import it.midanix.enigmisticacruciverba.databinding.ActivitySetupBinding

class SetupActivity : AppCompatActivity() {

    lateinit var binding: ActivitySetupBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.setupToolbar)

        // The resource flag picks the locked orientation: landscape when it is true and portrait
        // otherwise.
        if(resources.getBoolean(R.bool.isTablet)){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        else{
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This is the shared singleton, so the switches and listeners work on the same instance
        // that any other getInstance caller gets.
        val gameStateManager = GameStateManager.getInstance(this)

        // The switches are set before any listener is attached, so loading the stored values does
        // not fire a SettingToggleListener.
        binding.setupSoundEnableSwitch.isChecked = gameStateManager.soundsEnabled
        binding.setupSkipCompletedCellsSwitch.isChecked = gameStateManager.skipCompletedCells
        binding.setupCluesSpeechEnableSwitch.isChecked = gameStateManager.enableSpeech
        binding.setupShowDefinitionSwitch.isChecked = gameStateManager.enableShowDefinition

        // The first argument tells the shared listener type which setting a switch controls: 0
        // sound, 1 skip completed cells, 2 clue speech, 3 show definition.
        binding.setupSoundEnableSwitch.setOnCheckedChangeListener(SettingToggleListener(0,this,gameStateManager))
        binding.setupSkipCompletedCellsSwitch.setOnCheckedChangeListener(SettingToggleListener(1,this,gameStateManager))
        binding.setupCluesSpeechEnableSwitch.setOnCheckedChangeListener(SettingToggleListener(2,this,gameStateManager))
        binding.setupShowDefinitionSwitch.setOnCheckedChangeListener(SettingToggleListener(3,this,gameStateManager))
        // Both link rows use one listener type, told apart only by the index 0 or 1.
        binding.setupAppleMusicDownload.setOnClickListener(SetupLinkClickListener(this,0))
        binding.setupOurApps.setOnClickListener(SetupLinkClickListener(this,1))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true makes the inflated setup menu visible.
        menuInflater.inflate(R.menu.setup_menu,menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled items return true to consume the event, and any other item falls back to the
        // superclass.
        return when(item.itemId){
            android.R.id.home -> {
                SoundManager.getInstance(this)
                    .playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
                finish()
                true
            }
            R.id.setup_onboarding_item -> {
                SoundManager.getInstance(this)
                    .playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
                startActivity(Intent(this,OnboardingActivity::class.java))
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

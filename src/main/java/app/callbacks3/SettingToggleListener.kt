/*
 * Handles switch changes. Kinds 0 to 3 set one SetupActivity option through GameStateManager and
 * save it at once. Other kinds make the checked row of the transparency report dialog the only
 * selected one. host and payload are cast per kind, so their types must match the kind given at
 * construction.
 */
package app.callbacks3

import android.content.DialogInterface
import android.widget.CompoundButton
import com.smartadserver.android.library.components.transparencyreport.SASTransparencyReportAlertDialogAdapter
import it.midanix.enigmisticacruciverba.GameStateManager
import it.midanix.enigmisticacruciverba.SetupActivity
import it.midanix.enigmisticacruciverba.SoundManager

/**
 * OnCheckedChangeListener for SetupActivity toggles and the transparency report dialog.
 *
 * kinds 0-3: [host] is [SetupActivity], [payload] is [GameStateManager] (sound / skip / speech / show-def toggles).
 * other kinds: [host] is the transparency report dialog adapter, [payload] is the checked item string.
 */
class SettingToggleListener(
    private val kind: Int,
    private val host: Any,
    private val payload: Any,
) : CompoundButton.OnCheckedChangeListener {

    /**
     * A host or payload of the wrong type for the kind throws ClassCastException on the first
     * change.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = host as SetupActivity
                val settings = payload as GameStateManager
                SoundManager.getInstance(activity).playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
                settings.setSoundsEnabled(isChecked)
                // writePreferences runs after every change, so each toggle is saved as soon as it
                // flips.
                settings.writePreferences()
            }

            1 -> {
                val activity = host as SetupActivity
                val settings = payload as GameStateManager
                SoundManager.getInstance(activity).playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
                settings.setSkipCompletedCells(isChecked)
                settings.writePreferences()
            }

            2 -> {
                val activity = host as SetupActivity
                val settings = payload as GameStateManager
                SoundManager.getInstance(activity).playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
                settings.setEnableSpeech(isChecked)
                settings.writePreferences()
            }

            3 -> {
                val activity = host as SetupActivity
                val settings = payload as GameStateManager
                SoundManager.getInstance(activity).playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
                settings.setEnableShowDefinition(isChecked)
                settings.writePreferences()
            }

            else -> {
                val adapter = host as SASTransparencyReportAlertDialogAdapter
                val item = payload as String
                // Unchecking does nothing, so a row only loses its selection when another row is
                // checked.
                if (isChecked) {
                    // Every entry from e is set false in f's map before item is set true, which
                    // leaves item the only true one; with three rows and the second checked, the
                    // map ends false, true, false.
                    for (other in adapter.e) {
                        // The !! throws NullPointerException if f holds no map yet.
                        adapter.f.value!![other] = false
                    }
                    adapter.f.value!![item] = true
                    // A choice now exists, so the positive button is enabled; if d is null, the
                    // safe calls skip it.
                    adapter.d?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = true
                    // Redraws every row so that the entries just set false show as unchecked.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}

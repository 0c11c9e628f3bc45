/*
 * Runs one context-bound start-up task, picked by an opcode fixed at construction. Opcodes 2 and 3
 * form a chain: 2 builds a one-thread executor whose only task is a new instance with opcode 3, so
 * the profile write runs off the calling thread. Opcodes outside 0 to 6 go to the else branch.
 */
package runnables

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.profileinstaller.ProfileInstaller
import com.inmobi.media.cb_2
import com.inmobi.media.jc_2
import com.melnoto.sdk.internal.consent.RTBConsentHelper
import com.melnoto.sdk.internal.helpers.RTBLogger
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin
import util.AppContextHolder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ContextRunnable(val context: Context, val opcode: Int) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> AppCompatDelegate.e(context)

            1 -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    val component = ComponentName(
                        context,
                        "androidx.appcompat.app.AppLocalesMetadataHolderService"
                    )
                    val pm = context.packageManager

                    // Any state other than explicitly enabled, the default state included, counts
                    // as disabled, so the hand-off repeats until the setting is written below.
                    val isDisabled =
                        pm.getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED

                    // Hand stored locales to the system locale manager once, then enable the holder service
                    if (isDisabled) {
                        // Stored locales are pushed only when no application locales are set yet,
                        // so an existing choice is never overwritten.
                        if (AppCompatDelegate.getApplicationLocales().isEmpty) {
                            val storedLocales = AppContextHolder.readStoredLocales(context)
                            val localeManager = context.getSystemService(Context.LOCALE_SERVICE)
                            if (localeManager != null) {
                                DefaultConfig.setApplicationLocales(
                                    localeManager,
                                    LocaleLists.forLanguageTags(storedLocales)
                                )
                            }
                        }
                        // The component is enabled even when no locales moved, so later runs skip
                        // the whole block; DONT_KILL_APP keeps the process running through the
                        // change.
                        pm.setComponentEnabledSetting(
                            component,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }
                }
                // Runs on every path, below API 33 as well.
                AppCompatDelegate.h = true
            }

            // With core size 0, a maximum of 1 and zero keep-alive, the lone worker thread ends
            // once its task finishes.
            2 -> ThreadPoolExecutor(
                0,
                1,
                0L,
                TimeUnit.MILLISECONDS,
                LinkedBlockingQueue()
            ).execute(ContextRunnable(context, 3))

            3 -> {
                ProfileInstaller.writeProfile(context)
            }

            4 -> cb_2.e(context)

            5 -> jc_2.e(context)

            6 -> {
                // The message appears only when level 2 is loggable; reconfigure runs either way.
                if (RTBLogger.isLoggable(2)) {
                    RTBLogger.v(
                        RTBConsentHelper::class.java,
                        "SharedPreferences value for IAB consent string changed."
                    )
                }
                RTBConsentHelper.a.reconfigure(context)
            }

            else -> OMViewabilityPlugin.c(context)
        }
    }
}

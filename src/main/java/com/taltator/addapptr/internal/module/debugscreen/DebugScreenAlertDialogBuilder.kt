/*
 * Builds an alert dialog that shows AATKit debug information as selectable HTML inside an inflated
 * custom layout. The init block runs while the builder is constructed: it picks which of three
 * logo/header slots to keep according to the optional configuration, fills the message view
 * through the TextView extension, and wires a Close button. A null configuration hides every logo
 * slot but shows every information section, because each section is guarded by "configuration ==
 * null or its flag". The Close handler reads the "do not show again" checkbox at click time and
 * may call the supplied disable callback before cancelling the dialog.
 */
package com.taltator.addapptr.internal.module.debugscreen

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.measurement.internal.a_2
import com.taltator.addapptr.AATKitDebugScreenConfiguration
import com.taltator.addapptr.AdType
import com.taltator.addapptr.R
import com.taltator.addapptr.internal.Version
import com.taltator.addapptr.internal.http.AdRequestParams

@SuppressLint("CutPasteId")
class DebugScreenAlertDialogBuilder(
    activity: Activity,
    private val configuration: AATKitDebugScreenConfiguration?,
    private val debugInfoObject: AATKitDebugInfo,
    disableDebugScreen: () -> Unit
) : AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert) {

    /**
     * Everything is set up during construction, so the view, message text and button already exist
     * when the caller later calls create() or show() on this builder.
     */
    init {
        val inflater = activity.layoutInflater
        // Inflated with no parent; the dialog supplies the container once setView hands it the
        // view.
        val dialogLayout = inflater.inflate(R.layout.aatkit_debug_dialog, null)
        setView(dialogLayout)

        // Each alignment hides the other two slots, writes the title into the matching header and
        // fills the matching logo; a drawable takes precedence over a resource id, and if neither
        // is set the ImageView keeps whatever the layout defines.
        if (configuration != null) {
            when (configuration.logoAlignment) {
                AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Center -> {
                    dialogLayout.findViewById<ConstraintLayout>(R.id.logo_right).visibility = View.GONE
                    dialogLayout.findViewById<ConstraintLayout>(R.id.logo_left).visibility = View.GONE
                    dialogLayout.findViewById<TextView>(R.id.header_center).text = configuration.title
                    dialogLayout.findViewById<ConstraintLayout>(R.id.logo_center).findViewById<ImageView>(R.id.app_logo_center).apply {
                        if (configuration.appLogoDrawable != null) {
                            setImageDrawable(configuration.appLogoDrawable)
                        } else if (configuration.appLogoFromResources != null) {
                            // The property is read again here rather than smart-cast from the
                            // check above, so `!!` repeats that null check.
                            setImageResource(configuration.appLogoFromResources!!)
                        }
                    }
                }
                AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Left -> {
                    dialogLayout.findViewById<ConstraintLayout>(R.id.logo_right).visibility = View.GONE
                    dialogLayout.findViewById<ConstraintLayout>(R.id.logo_center).visibility = View.GONE
                    dialogLayout.findViewById<TextView>(R.id.header_left).text = configuration.title
                    dialogLayout.findViewById<ConstraintLayout>(R.id.logo_left).findViewById<ImageView>(R.id.app_logo_left).apply {
                        if (configuration.appLogoDrawable != null) {
                            setImageDrawable(configuration.appLogoDrawable)
                        } else if (configuration.appLogoFromResources != null) {
                            setImageResource(configuration.appLogoFromResources!!)
                        }
                    }
                }
                AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Right -> {
                    dialogLayout.findViewById<ConstraintLayout>(R.id.logo_center).visibility = View.GONE
                    dialogLayout.findViewById<ConstraintLayout>(R.id.logo_left).visibility = View.GONE
                    dialogLayout.findViewById<TextView>(R.id.header_right).text = configuration.title
                    dialogLayout.findViewById<ConstraintLayout>(R.id.logo_right).findViewById<ImageView>(R.id.app_logo_right).apply {
                        if (configuration.appLogoDrawable != null) {
                            setImageDrawable(configuration.appLogoDrawable)
                        } else if (configuration.appLogoFromResources != null) {
                            setImageResource(configuration.appLogoFromResources!!)
                        }
                    }
                }
            }
        } else {
            // With no configuration, all three slots are hidden, so no title or logo appears at
            // all.
            dialogLayout.findViewById<ConstraintLayout>(R.id.logo_right).visibility = View.GONE
            dialogLayout.findViewById<ConstraintLayout>(R.id.logo_left).visibility = View.GONE
            dialogLayout.findViewById<ConstraintLayout>(R.id.logo_center).visibility = View.GONE
        }

        val debugDialogMessage = dialogLayout.findViewById<TextView>(R.id.debugDialogMessage)
        debugDialogMessage.createHtmlFromDebugInfoObject()
        // The layout is passed into the handler so the checkbox state is read when Close is
        // clicked, not when the dialog is built.
        setNeutralButton("Close") { dialog, which ->
            handleNeutralClick(dialogLayout, disableDebugScreen, dialog, which)
        }
    }

    /**
     * Appends one HTML fragment per section in a fixed order, then parses the whole string once
     * and sets it as this view's text.
     */
    private fun TextView.createHtmlFromDebugInfoObject() {
        val sb = StringBuilder()
        sb.append("<b>AATKit Version: </b>")
        sb.append(Version.FULL_NAME)
        sb.append("<br>")

        if (configuration == null || configuration.showBundleId) {
            sb.append("<b>App ID: </b>")
            sb.append(AdRequestParams.getAppID())
            sb.append("<br>")
        }
        if (configuration == null || configuration.showTestMode) {
            // The test bundle id wins over the test id; a test id of 0 or null counts as live
            // mode. Example: testBundleId null and testId 154 gives "Using test ID: 154".
            if (debugInfoObject.testBundleId != null) {
                sb.append("<b>Using test bundle: </b>")
                sb.append(debugInfoObject.testBundleId)
                sb.append("<br>")
            } else if (debugInfoObject.testId == 0 || debugInfoObject.testId == null) {
                sb.append("<b>Live Mode</b><br>")
            } else {
                sb.append("<b>Using test ID: </b>")
                sb.append(debugInfoObject.testId)
                sb.append("<br>")
            }
        }
        if (configuration == null || configuration.showConsent) {
            sb.append("<b>Consent: </b>")
            // A missing consent value is printed as the literal text "null".
            sb.append(debugInfoObject.consentInfo ?: "null")
            sb.append("<br><br>")
        }
        if (configuration == null || configuration.showLoadedAndLoadingAds) {
            sb.append("<b>Currently loaded ads: </b><br>")
            // Each placement gets a line "name: network". Example: placement "banner1", network
            // "X", currently loading gives "banner1: X, Loading new ad.".
            debugInfoObject.placementDebugInfo.forEach { placementDebugInfo ->
                val loadedNetwork = placementDebugInfo.run {
                    if (isLoadingNewAd) loadedAdNetworkName + ", Loading new ad." else loadedAdNetworkName
                }
                sb.append(placementDebugInfo.placementName).append(": ").append(loadedNetwork).append("<br>")

                // Fullscreen and rewarded placements add only a "Last shown" line; return@forEach
                // then moves on to the next placement.
                if (placementDebugInfo.adType == AdType.FULLSCREEN || placementDebugInfo.adType == AdType.REWARDED) {
                    sb.append("\t\t")
                    sb.append(" Last shown: ")
                    sb.append(placementDebugInfo.lastShownAdNetworkName)
                    sb.append("<br>")
                    return@forEach
                }

                // Placements of any type other than fullscreen, rewarded or native keep just their
                // first line.
                if (placementDebugInfo.adType != AdType.NATIVE) return@forEach

                sb.append("\t\t")
                sb.append(" Last shown: ")
                sb.append(placementDebugInfo.lastShownAdNetworkName)
                sb.append("<br>")
                // The "Attached to layout" line appears only when the list is non-null and
                // non-empty; network names are joined with joinToString's default ", " separator.
                placementDebugInfo.adsAttachedToLayout?.let {
                    if (it.isNotEmpty()) {
                        sb.append("\t\t")
                        sb.append(" Attached to layout: ")
                        sb.append(it.joinToString { ad ->
                            ad.config.network.name
                        })
                        sb.append("<br>")
                    }
                }
            }
        }

        // Each network list needs both its flag (or a null configuration) and at least one entry,
        // so an empty list produces no heading; entries are rendered with their toString().
        if ((configuration == null || configuration.showAvailableNetworks) && debugInfoObject.availableAdNetworks.isNotEmpty()) {
            sb.append("<br><b>Available networks:</b><br>")
            debugInfoObject.availableAdNetworks.forEach { config ->
                sb.append(config.toString()).append("<br>")
            }
        }
        if ((configuration == null || configuration.showDisabledNetworks) && debugInfoObject.disabledAdNetworks.isNotEmpty()) {
            sb.append("<br><b>Networks disabled from code:</b><br>")
            debugInfoObject.disabledAdNetworks.forEach { config ->
                sb.append(config.toString()).append("<br>")
            }
        }
        if ((configuration == null || configuration.showRemovedNetworkSDKs) && debugInfoObject.removedAdNetworks.isNotEmpty()) {
            sb.append("<br><b>Networks with removed SDKs:</b><br>")
            debugInfoObject.removedAdNetworks.forEach { config ->
                sb.append(config.toString()).append("<br>")
            }
        }
        if ((configuration == null || configuration.showUnsupportedNetworks) && debugInfoObject.unsupportedAdNetworks.isNotEmpty()) {
            sb.append("<br><b>Networks not supported on this device:</b><br>")
            debugInfoObject.unsupportedAdNetworks.forEach { config ->
                sb.append(config.toString()).append("<br>")
            }
        }
        if ((configuration == null || configuration.showExtraSDKs) && debugInfoObject.extraSDKs.isNotEmpty()) {
            sb.append("<br><b>Extra SDKs:</b><br>")
            debugInfoObject.extraSDKs.forEach { extraSdk ->
                sb.append(extraSdk).append("<br>")
            }
        }
        // These last two lines start with <br> instead of ending with one, which puts each on its
        // own line after the previous section; a missing advertising id shows "Unavailable".
        if (configuration == null || configuration.showAdvertisingId) {
            sb.append("<br><b>Advertising ID: </b>")
            sb.append(debugInfoObject.advertisingId ?: "Unavailable")
        }
        if (configuration == null || configuration.showDeviceType) {
            sb.append("<br><b>Device type: </b>")
            sb.append(debugInfoObject.deviceType)
        }
        // Wraps the fragments in an XML declaration and an html/body element before parsing.
        val text = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><html><body>" + sb.toString() + "</body></html>"
        // On API 24 and later the markup goes through a_2.j; on older versions Html.fromHtml is
        // called with no image getter and no tag handler.
        this.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) a_2.j(text) else Html.fromHtml(text, null, null)
        // Making the text selectable lets the user copy the displayed values.
        this.setTextIsSelectable(true)
    }

    companion object {
        /**
         * Lives in the companion, so it keeps no reference to the builder; all state it needs
         * arrives as parameters.
         */
        private fun handleNeutralClick(
            dialogLayout: View,
            disableDebugScreen: () -> Unit,
            clickedDialog: DialogInterface,
            which: Int
        ) {
            // If the checkbox is ticked, the disable callback runs before the dialog closes.
            dialogLayout.findViewById<CheckBox>(R.id.doNotShowAgainCheckbox).run {
                if (this.isChecked) {
                    disableDebugScreen.invoke()
                }
            }
            // cancel() rather than dismiss(), so any cancel listener registered on the dialog is
            // notified as well.
            clickedDialog.cancel()
        }
    }
}

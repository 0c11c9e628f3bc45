package com.zendelia.visx.sdk.mraid

import android.app.AlertDialog
import android.content.DialogInterface
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.mraid.properties.EnhancedMraidProperties
import com.zendelia.visx.sdk.mraid.properties.MraidProperties
import com.zendelia.visx.sdk.util.Util
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Entry point for MRAID URL opening; openUrl can also be called directly to skip the confirmation
 * dialog.
 */
object BrowserHandler {
  /**
   * Shows an alert dialog asking the user whether a URL should be opened in the external browser.
   *
   * @param data   Alert data used for setup an alert dialog
   * @param url           URL to be open in external browser
   */
  fun showAlertDialog(
    manager: VisxAdSDKManager,
    data: EnhancedMraidProperties.AlertData,
    url: String,
    closeAfterOpen: Boolean,
  ) {
    AlertDialog.Builder(manager.context).apply {
      setTitle(data.title)
      setMessage(data.message)
      // Only the positive button opens the URL; dismissing the dialog any other way leaves the ad
      // untouched.
      setPositiveButton(data.oKButtonLabel) { dialog, which -> confirmOpenUrl(manager, url, closeAfterOpen, dialog, which) }
      setNegativeButton(data.cancelButtonLabel) { dialog, which -> dismissDialog(dialog, which) }
      show()
    }
  }

  /**
   * Positive button handler of the alert dialog: the user would like to open
   * the URL in external browser
   *
   * @param dialog        Dialog used for ask user about open or not a URL in external browser
   */
  private fun confirmOpenUrl(
    manager: VisxAdSDKManager,
    url: String,
    closeAfterOpen: Boolean,
    dialog: DialogInterface,
    whichButton: Int,
  ) = openUrl(manager, url, closeAfterOpen)

  /**
   * Negative button handler of the alert dialog: the user would not like to open
   * the URL in external browser
   *
   * @param dialog        Dialog used for ask user about open or not a URL in external browser
   * @param whichButton   Button pressed
   */
  fun dismissDialog(dialog: DialogInterface, whichButton: Int) {
    dialog.dismiss()
  }

  /**
   * Call internally when user press OK button and proceed with open a URL in external browser
   */
  fun openUrl(manager: VisxAdSDKManager, url: String?, closeAfterOpen: Boolean) {
    var decodedURL = url
    // The interstitial close callbacks fire before the URL is opened, so listeners hear about the
    // close even if opening fails.
    if (manager.isInterstitial) {
      manager.actionTracker.onInterstitialWillBeClosed()
      manager.internalActionTracker.onInterstitialWillBeClosed()
    }
    try {
      // A URL that was not percent-encoded passes through mostly unchanged, but a literal plus
      // becomes a space.
      decodedURL = URLDecoder.decode(decodedURL, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
      // the URL is used undecoded
    } catch (e: IllegalArgumentException) {
      // the URL is used undecoded
    }
    // A null URL is passed on as an empty string. Left-application and landing-page events are
    // reported only when the open succeeds.
    if (Util.openUrl(manager, decodedURL ?: "", closeAfterOpen)) {
      manager.actionTracker.onAdLeftApplication()
      manager.internalActionTracker.onAdLeftApplication()
      manager.actionTracker.onLandingPageOpened(true)
      manager.internalActionTracker.onLandingPageOpened(true)
    }

    // The modal closes whether or not the URL opened, so an interstitial or expanded ad never
    // stays up after a click.
    if (manager.isInterstitial || manager.mraidState === MraidProperties.State.EXPANDED) {
      manager.closeModal()
    }
  }
}

/*
 * Expands and collapses an MRAID ad. expand clears any active resize and then posts
 * expandOnUiThread, which makes the container wrap its content, marks the ad view and manager
 * EXPANDED, caches the container under the manager's auid and starts the modal activity with that
 * auid. closeExpanded reverses this: it stops a live viewable-state thread and posts collapse,
 * which sets both states back to DEFAULT, hides the close button and closes the modal. Missing
 * views are reported through logExpandError.
 */
package com.zendelia.visx.sdk.mraid

import android.view.ViewGroup
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.view.VisxExpandAdModalActivity
import com.zendelia.visx.sdk.adview.webview.VisxAdView
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.mraid.close.CloseHandler
import com.zendelia.visx.sdk.mraid.properties.MraidProperties

object ExpandHandler {
  val TAG = ExpandHandler::class.java.simpleName

  fun expand(manager: VisxAdSDKManager, visxAdView: VisxAdView?, resizeHandler: ResizeHandler?) {
    // The resize is undone before the expand is posted, so the expanded layout is applied to the
    // ad's non-resized layout.
    resizeHandler?.run { if (isResized) resetResize() }

    // If the manager has no activity, the expand is dropped without any log.
    manager.activity?.runOnUiThread { expandOnUiThread(manager, visxAdView) }
  }

  fun collapse(manager: VisxAdSDKManager) {
    manager.adView?.setState(MraidProperties.State.DEFAULT)
    manager.mraidState = MraidProperties.State.DEFAULT
    CloseHandler.setCloseButtonVisible(manager, false)
    manager.closeModal()
  }

  fun logExpandError(manager: VisxAdSDKManager, errorMsg: String) {
    VISXLog.log(
      LogType.REMOTE_LOGGING,
      TAG,
      "MraidExpandFailed Error: $errorMsg",
      VisxLogLevel.NOTICE,
      "initExpand",
      manager
    )
  }

  /**
   * Stops the viewable state thread and resets the ad to the default state on the UI thread.
   */
  fun closeExpanded(manager: VisxAdSDKManager) {
    // apply returns the non-null ad view, so the elvis branch runs only when adView is null.
    manager.adView?.apply {
      // The thread is flagged stopped and then interrupted, and its reference is cleared; none of
      // this happens unless it is still alive.
      if (viewableStateThread?.isAlive == true) {
        viewableStateThread?.stopped = true
        viewableStateThread?.interrupt()
        viewableStateThread = null
      }
      manager.activity?.runOnUiThread { collapse(manager) }
    } ?: logExpandError(manager, "VisxAdSDKManager and/or VisxAdView are null")
  }

  /**
   * Expands the ad container and opens the expand modal; runs on the UI thread.
   */
  fun expandOnUiThread(manager: VisxAdSDKManager, adView: VisxAdView?) {
    if (manager.adViewContainer != null && adView != null) {
      manager.adViewContainer?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
      manager.adViewContainer?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
      manager.adViewContainer?.bringToFront()
      adView.isClickable = true
      adView.isLongClickable = true
      manager.orientationHandler?.applyOrientation()
      manager.orientationHandler?.isExpanded = true

      CloseHandler.setCloseButtonVisible(manager, true)
      adView.setState(MraidProperties.State.EXPANDED)
      manager.mraidState = MraidProperties.State.EXPANDED

      // The modal activity gets only the auid, so it must find the container in this static cache;
      // the !! relies on the null check at the start of this branch.
      VisxAdSDKManager.containerCache[manager.auid] = manager.adViewContainer!!
      VisxExpandAdModalActivity.start(manager.context, manager.auid)
      manager.actionTracker.onAdLeftApplication()
      manager.internalActionTracker.onAdLeftApplication()
      VISXLog.log(
        LogType.REMOTE_LOGGING,
        TAG,
        "MraidExpandSuccess",
        VisxLogLevel.DEBUG,
        "initExpand",
        manager
      )
    } else {
      logExpandError(manager, "VisxAdContainer and/or VisxAdView are null")
    }
  }
}

/*
 * Hosts a full-screen ad in an Activity that has no title bar and renders an HTML creative passed
 * in the launching Intent. onCreate builds an RTBAdWebView, registers this activity as its click
 * delegate and adds it to the layout's bannerFrame. The activity talks back to the rest of the SDK
 * only through broadcasts: didClick sends the clicked action, and closeAd sends the finish action
 * before closing. Back presses go through closeAd, so the finish broadcast is also sent on that
 * path.
 */
package com.melnoto.sdk.internal.adformats.fullscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.melnoto.sdk.R
import com.melnoto.sdk.internal.adformats.RTBAdWebView
import com.melnoto.sdk.internal.adformats.banners.RTBAdInteractionDelegate

class RTBFullscreenActivity : Activity(), RTBAdInteractionDelegate {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature has to be requested before setContentView; Android rejects window
        // features requested after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.fullscreen_activity)

        val webView = RTBAdWebView(this)
        val creative = intent.getStringExtra(INTENT_CREATIVE)
        webView.apply {
            adInteractionDelegate = this@RTBFullscreenActivity
            // With no creative extra the web view is still added to the layout, but it renders
            // nothing.
            creative?.let {
                renderAd(it)
            }
        }

        // The web view fills the whole frame in both dimensions.
        findViewById<FrameLayout>(R.id.bannerFrame).addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun didClick() {
        sendBroadcast(Intent(RTB_FULLSCREEN_ACTIVITY_AD_CLICKED))
    }

    /**
     * The view argument is never read; onBackPressed passes null. The broadcast goes out before
     * finish() so that listeners hear of the close while the activity is still finishing.
     */
    fun closeAd(view: View?) {
        sendBroadcast(Intent(RTB_FULLSCREEN_ACTIVITY_FINISH))
        finish()
    }

    override fun onBackPressed() {
        closeAd(null)
    }

    companion object {
        /**
         * The three constants are the broadcast action names and the Intent extra key shared with
         * whatever starts the activity and listens for its broadcasts.
         */
        const val RTB_FULLSCREEN_ACTIVITY_FINISH = "RTB_FULLSCREEN_ACTIVITY_FINISH"
        const val RTB_FULLSCREEN_ACTIVITY_AD_CLICKED = "RTB_FULLSCREEN_ACTIVITY_AD_CLICKED"
        const val INTENT_CREATIVE = "com.melnoto.sdk.Intent_Creative"
    }
}

/*
 * The first time the tracked activity resumes, tells the listener the user came back from the ad,
 * then unregisters from the application.
 */
package mraid

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import com.criteo.publisher.activity.NoOpActivityLifecycleCallbacks
import com.criteo.publisher.adview.RedirectionListener

class RedirectionActivityTracker(
  private val application: Application,
  private val trackedActivity: ComponentName,
  private var listener: RedirectionListener?,
) : NoOpActivityLifecycleCallbacks() {
  override fun onActivityResumed(activity: Activity) {
    if (trackedActivity == activity.componentName) {
      listener?.let {
        it.onUserBackFromAd()

        application.unregisterActivityLifecycleCallbacks(this)

        // Clearing it makes any later resume do nothing.
        listener = null
      }
    }
  }
}

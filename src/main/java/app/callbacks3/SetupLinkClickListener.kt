/*
 * Opens a fixed web address from SetupActivity through an ACTION_VIEW intent. Kind 0 opens a store
 * listing with a referrer, and any other kind opens a second fixed site.
 */
package app.callbacks3

import android.content.Intent
import android.net.Uri
import android.view.View
import it.midanix.enigmisticacruciverba.SetupActivity

/** OnClickListener that opens external links from SetupActivity. */
class SetupLinkClickListener(
    private val activity: SetupActivity,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * startActivity throws ActivityNotFoundException when no installed app handles the intent, and
     * nothing here catches it.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.apple.android.music" +
                            "&referrer=utm_source=https%3A%2F%2Fitunes.apple.com%2Fsubscribe%3Fapp%3Dmusic%26at%3D10lsZu",
                    ),
                ),
            )

            else -> activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.crossword-maker.example")),
            )
        }
    }
}

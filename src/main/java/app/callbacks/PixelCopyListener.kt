/*
 * Passes the PixelCopy result code to x9_2.a, together with the boolean flag and reporter given at
 * construction.
 */
package app.callbacks

import android.view.PixelCopy
import com.inmobi.media.x9_2
import kotlin.jvm.internal.Ref

// PixelCopy.OnPixelCopyFinishedListener — handles PixelCopy result
class PixelCopyListener(
    val finishedFlag: Ref.BooleanRef,
    val reporter: x9_2
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        x9_2.a(finishedFlag, reporter, copyResult)
    }
}

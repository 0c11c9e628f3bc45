/*
 * Applies the outcome of an MRAID action to the controller, with kind 0 handling a close and any
 * other value an expand. In both cases an Error is passed to notifyError. Success closes the ad,
 * or reports expansion and then updates the controller's state to EXPANDED.
 */
package mraid

import com.criteo.publisher.adview.CriteoMraidController
import com.criteo.publisher.adview.MraidActionResult
import com.criteo.publisher.adview.MraidState

class MraidResultHandler(private val controller: CriteoMraidController, private val kind: Int) :
  (MraidActionResult) -> Unit {
    override fun invoke(result: MraidActionResult) {
      // 0 handles the result of a close, anything else the result of an expand
      when (kind) {
        // A result that is neither an Error nor Success leaves the controller unchanged.
        0 -> {
          if (result is MraidActionResult.Error) {
            controller.c_3.notifyError(result.message, result.action)
          } else if (result == MraidActionResult.Success) {
            controller.setAsClosed()
          }
        }
        else ->
          if (result is MraidActionResult.Error) {
            controller.c_3.notifyError(result.message, result.action)
          } else if (result == MraidActionResult.Success) {
            controller.c_3.notifyExpanded()
            controller.f = MraidState.EXPANDED
          }
      }
    }
  }

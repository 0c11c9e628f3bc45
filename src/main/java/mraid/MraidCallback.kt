package mraid

import com.criteo.publisher.adview.CriteoMraidController

/**
 * Kind is fixed at construction, so each instance always performs the same action.
 */
class MraidCallback(private val controller: CriteoMraidController, private val kind: Int) :
  () -> Unit {
    override fun invoke() {
      // 0 marks the ad as closed, anything else reports that MRAID is loaded
      when (kind) {
        0 -> controller.setAsClosed()
        else -> controller.onMraidLoaded()
      }
    }
  }

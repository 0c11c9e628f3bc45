/*
 * Holds an exposed percentage and a list of listeners, where addListener ignores a listener
 * already present by equals.
 */
package com.zendelia.visx.sdk.adview.viewability

class ExposureChangeObservable {
  var exposedPercentage = 0.0
  val listeners: ArrayList<ExposureChangeListener> = arrayListOf()

  fun addListener(listener: ExposureChangeListener) {
    if (!listeners.contains(listener)) listeners.add(listener)
  }

  fun removeListener(listener: ExposureChangeListener) {
    listeners.remove(listener)
  }
}

package com.zendelia.visx.sdk.adview.viewability

class ExposureChangeObservable {
  /**
   * Stored as a percentage, not a fraction.
   */
  var exposedPercentage = 0.0
  val listeners: ArrayList<Any> = arrayListOf()
}

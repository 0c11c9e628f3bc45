/*
 * Defines the SDK's error kinds, each carrying a log message, a numeric code, a category label and
 * a short description. The companion object indexes all constants by each of these four fields in
 * private hash maps, filled once when the companion is initialised. Codes are grouped by hundreds
 * to match the category: 1xx request, 2xx response, 3xx mediation, 4xx rendering and 5xx lifetime,
 * with GENERIC_ERROR at -1.
 */
package com.zendelia.visx.sdk.adview.tracker

/**
 * Constructor order is message, code, category, description, so each constant's arguments must
 * follow that order. The first string is the one that most constants prefix with "VIS.X:".
 */
enum class VisxError(
  val message: String,
  val code: Int,
  val category: String,
  val description: String
) {

  /**
   * The only negative code, yet it shares the "Network / Request" category with the 1xx constants.
   */
  GENERIC_ERROR(
      "",
      -1,
      "Network / Request",
      "Generic error"),

  AD_REQUEST_EXCEPTION(
      "VIS.X: Ad request has failed due to an exception. See stack trace for additional information.",
      100,
      "Network / Request",
      "Request failed with uncaught exception"
  ),

  AD_REQUEST_TIMEOUT(
      "VIS.X: Ad was requested, but did not receive respond in time. Check the network connection and try again.",
      101,
      "Network / Request",
      "Request has timed out"),

  AD_REQUEST_SERVER_ISSUE(
      "VIS.X: Ad was requested, but server has responded with HTTP Status Code 5xx. Try again later.",
      102,
      "Network / Request",
      "Request is giving 5xx"),

  AD_REQUEST_BAD_RESPONSE(
      "VIS.X: Ad was requested, but server has responded with HTTP Status Code 4xx. Please ensure proper integration and try again. If this error remains, get in touch with ExampleCo to validate your integration.",
      103,
      "Network / Request",
      "Request is giving 4xx"
  ),

  AD_RESPONSE_EXCEPTION(
      "VIS.X: Ad response has failed due to an exception. See stack trace for additional information.",
      200,
      "Network / Response",
      "Response failed with uncaught exception"),

  INVALID_JSON(
      "VIS.X: Ad response contains malformed JSON. Get in touch with ExampleCo to validate your integration.",
      201,
      "Network / Response",
      "Ad Response contains malformed JSON"),

  NO_AD(
      "VIS.X: There is no ad to show.",
      202,
      "Network / Response",
      "Ad Response has no ad to deliver "),

  MEDIATION_EXCEPTION(
      "VIS.X: Mediation has failed due to an exception. See stack trace for additional information",
      300,
      "Mediation",
      "Mediation has failed with uncaught exception"),

  MEDIATION_TIMEOUT(
      "Mediation partner has a timeout",
      301,
      "Mediation",
      "VIS.X: Mediation Partner did not receive respond in time and will be skipped."),

  MEDIATION_CLASS_NOT_FOUND(
      "VIS.X: Mediation object received, but the class is not found in your project. Please get in touch with ExampleCo for additional support.",
      302,
      "Mediation",
      "Mediation Received, but Adapter missing"
  ),

  MEDIATION_NO_AD(
      "VIS.X: Mediation was activated, but there is no ad to show.",
      303,
      "Mediation",
      "Mediation Waterfall ended with NoAd"),

  AD_RENDERING_EXCEPTION(
      "VIS.X: Initiating the AdView and / or WebView has failed due to an exception. See stack trace for additional information.",
      400,
      "Rendering",
      "Rendering Failed with uncaught exception"),

  AD_VIEW_EXCEPTION(
      "VIS.X: VisxAdView and / or WebView has crashed due to an exception. See stack trace for additional information.",
      500,
      "LifeTime",
      "The AdView or WebView has crashed uncaught exception"),

  AD_VIEW_EXPIRED(
      "VIS.X: Ad has been rendered but impression is already expired. Please make sure to display called ads within expiration timeout. Get in touch with ExampleCo additional support.",
      501,
      "LifeTime",
      "Impression expired"),

  INTERSTITIAL_INTERRUPTED(
      "VIS.X: Interstitial started to be loaded, but was was interrupted to finish properly.",
      503,
      "LifeTime",
      "Interstitial is loading into an Activity, but the Activity is destroyed before Creative is displayed."
  );

  companion object {
    /**
     * Each map keeps one constant per key, and a later constant replaces an earlier one with the
     * same key. Several constants share a category, so categoryMap ends up holding only the last
     * constant declared for each category. For example, "Network / Request" maps to
     * AD_REQUEST_BAD_RESPONSE.
     */
    private val messageMap = HashMap<String, VisxError>()
    private val categoryMap = HashMap<String, VisxError>()
    private val descriptionMap = HashMap<String, VisxError>()
    private val codeMap = HashMap<Int, VisxError>()

    /**
     * The enum companion is initialised after every constant has been constructed, so values()
     * already returns the full list here, in declaration order.
     */
    init {
      for (errorCode in VisxError.values()) {
        messageMap[errorCode.message] = errorCode
        categoryMap[errorCode.category] = errorCode
        descriptionMap[errorCode.description] = errorCode
        codeMap[errorCode.code] = errorCode
      }
    }
  }

}

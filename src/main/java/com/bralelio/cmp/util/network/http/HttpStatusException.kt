/*
 * Carries the status code that execute found outside allowedStatusCode.
 */
package com.bralelio.cmp.util.network.http

class HttpStatusException(val statusCode: Int) : kotlin.Exception() {

}

/*
 * Writes one frame per run. Returning 0 reschedules the task at once after a write, and -1 stops
 * it, including after an IOException has failed the socket.
 */
package websocket

import java.io.IOException
import okhttp3.internal.concurrent.Task
import okhttp3.internal.ws.RealWebSocket

class WebSocketWriterTask(
  private val webSocket: RealWebSocket
) : Task("${webSocket.m} writer") {
  override fun runOnce(): Long {
    try {
      if (webSocket.writeOneFrame()) return 0L
    } catch (e: IOException) {
      webSocket.failWebSocket(e, null)
    }
    return -1L
  }
}

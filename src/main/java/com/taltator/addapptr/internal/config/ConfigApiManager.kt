/*
 * Picks config server URLs from a shuffled queue of three and tracks which servers are waiting out
 * a failure. chooseRequestURL takes the next queued URL, or the first URL when none is queued.
 * After a download, onDownloadingFinished puts that URL back, while canDownloadFromAnotherServer
 * benches it instead. A benched server keeps a counter in servers, which updateRetryCounters
 * counts down, returning the server to the queue at zero.
 */
package com.taltator.addapptr.internal.config

import android.util.Log
import com.taltator.addapptr.internal.module.Logger
import java.util.Collections
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

/**
 * Decides which config server to use,
 * and whether retry is possible for given server.
 */
internal object ConfigApiManager {
    private const val REQUESTS_TO_WAIT_BEFORE_RETRY = 4
    private const val REQUEST_URL = "https://rules.adconfig.example/cgi-bin/kitty.cgi"
    private const val REQUEST_URL2 = "https://rules2.adconfig.example/cgi-bin/kitty.cgi"
    private const val REQUEST_URL3 = "https://rules3.adconfig.example/cgi-bin/kitty.cgi"
    private var chosenUrl: String? = null
    private var servers: MutableMap<String, Int> = HashMap()
    private var availableServers: BlockingQueue<String?> = LinkedBlockingQueue()

    init {
        val tmpQueue: MutableList<String> = ArrayList()
        servers[REQUEST_URL] = 0
        tmpQueue.add(REQUEST_URL)
        servers[REQUEST_URL2] = 0
        tmpQueue.add(REQUEST_URL2)
        servers[REQUEST_URL3] = 0
        tmpQueue.add(REQUEST_URL3)

        Collections.shuffle(tmpQueue)
        val queueIterator: ListIterator<String> = tmpQueue.listIterator()
        while (queueIterator.hasNext()) {
            availableServers.offer(queueIterator.next())
        }
    }

    private fun markServerUrlUnreachable(url: String) {
        availableServers.remove(url)
        servers[url] = REQUESTS_TO_WAIT_BEFORE_RETRY
    }

    /**
     * Takes the current URL out of rotation, then returns null when no server is left queued;
     * otherwise it returns the URL it just benched, so a non-null result means another queued
     * server can be tried.
     */
    fun canDownloadFromAnotherServer(): String? {
        chosenUrl?.let { markServerUrlUnreachable(it) }
        if (availableServers.isEmpty()) {
            return null
        }
        return chosenUrl
    }

    fun chooseRequestURL(): String {
        chosenUrl = availableServers.poll()
        if (chosenUrl == null) {
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(this, "No request urls in available servers list, falling back to default url.")
            }
            chosenUrl = REQUEST_URL
        }
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.v(this, "Chosen $chosenUrl as config server.")
        }
        return chosenUrl as String
    }

    fun onDownloadingFinished() {
        availableServers.offer(chosenUrl)
    }

    /**
     * For example, a benched server starts at 4, and after four calls its counter reaches 0 and it
     * is appended to the queue again. Counters already at 0 are skipped, so this method re-adds
     * each server only once.
     */
    fun updateRetryCounters() {
        for (i in servers.entries) {
            if (i.value > 0) {
                i.setValue(i.value - 1)
                if (i.value == 0) {
                    availableServers.add(i.key)
                }
            }
        }
    }
}

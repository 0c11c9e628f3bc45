/*
 * Reads a whole byte stream into one string, decoding it with the platform default charset and
 * appending up to 256 characters per read until the end of the stream.
 */
package com.melnoto.sdk.internal.network

import androidx.annotation.RestrictTo

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Contains Utility functions to be used in the project
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal object Utils {
    /**
     * Returns a string from a char stream
     */
    @Throws(IOException::class)
    fun stringFromStream(responseStream: InputStream): String {
        val bufferReader = BufferedReader(InputStreamReader(responseStream))
        val stringBuilder = StringBuilder()
        val bufferSize = 256
        val buffer = CharArray(bufferSize)
        while (true) {
            val rsz: Int = bufferReader.read(buffer, 0, buffer.size)
            // read returns -1 only at end of stream, which ends the loop.
            if (rsz < 0)
                break
            stringBuilder.append(buffer, 0, rsz)
        }
        // Closing the reader also closes the caller's stream.
        bufferReader.close()
        return stringBuilder.toString()
    }
}

/*
 * Downloads an http(s) image on a background executor into a temporary file in the app's files
 * directory, then inserts that file into the MediaStore image gallery. Construction starts the
 * work immediately. The worker computes a StorePictureTaskOutcome, stores it in outcome and posts
 * a Callback call to the main looper, so the caller always hears back on the main thread. Each
 * step that can fail returns its own outcome early, and the saving errors delete the temporary
 * file.
 */
package com.zendelia.visx.sdk.mraid.storepicture

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import com.zendelia.visx.sdk.logger.VISXLog
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.Executors

/**
 * A null url is not an error at construction time; it yields ERROR_INVALID_ARGUMENT through the
 * callback.
 */
class StorePictureTask(
        val url: URL?,
        val context: Context,
        val callback: Callback
) {

    /**
     * Written on the worker thread just before the main-thread post, so it reads null until the
     * task has finished.
     */
    var outcome: StorePictureTaskOutcome? = null

    interface Callback {
        fun onTaskFinished(outcome: StorePictureTaskOutcome?)
    }

    init {
        execute()
    }

    fun execute() {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {

            // Save the picture asynchronously and notify the callback
            // on the main thread once the task is finished.
            outcome = run storeResult@{
                // Null, empty and non-http(s) URLs all map to ERROR_INVALID_ARGUMENT, and nothing
                // is downloaded.
                if (url == null || url.toString().isEmpty() || !isHttpUrl(url)) {
                    StorePictureTaskOutcome.ERROR_INVALID_ARGUMENT
                } else {

                    // Read the content type from the response headers.
                    val fileUrl = url.toString()
                    // Stays "" when the header is absent or the header request throws.
                    var ContentType = ""

                    var error: Exception? = null
                    try {
                        // This connection is used only to read the response headers, not the image
                        // bytes.
                        val urlConnection: URLConnection = URL(fileUrl).openConnection()
                        val headerFields: Map<String, List<String?>?> = urlConnection.headerFields
                        val headerFieldsSet: Set<String> = headerFields.keys
                        val hearerFieldsIter: Iterator<String> = headerFieldsSet.iterator()
                        // Each pass reads the same "Content-Type" entry, so the result is that
                        // header's first value, or "".
                        while (hearerFieldsIter.hasNext()) {
                            hearerFieldsIter.next()
                            ContentType = if (headerFields["Content-Type"] != null && headerFields["Content-Type"]?.get(0) != null) {
                                headerFields["Content-Type"]?.get(0) ?: ""
                            } else {
                                ""
                            }
                        }
                    } catch (e: Exception) {
                        error = e
                    }
                    // A header failure is only logged, and the download is still attempted.
                    if (error != null) {
                        Log.e("VISX-SDK", "getContentType with error: $error")
                    }


                    // Builds the path as the files dir, "/visx_sdk_mraid_tmpfile_", a random 0–999
                    // and the extension mapped from the content type. For example, "image/png"
                    // with 417 gives ".../visx_sdk_mraid_tmpfile_417.png".
                    val filePath = context.applicationContext.filesDir.absolutePath + "/visx_sdk_mraid_tmpfile_" + (Math.random() * 1000).toInt() + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(ContentType)
                    try {

                        val conn: URLConnection = url.openConnection()
                        conn.setRequestProperty("Content-Type", "image/*")
                        conn.setRequestProperty("Accept", "image/*")
                        conn.connect()
                        // The bytes come from url.openStream(), which opens its own connection,
                        // separate from conn.
                        val input: InputStream = BufferedInputStream(url.openStream())
                        val output: OutputStream = FileOutputStream(filePath)
                        val data = ByteArray(1024)
                        var count: Int
                        // Copies in 1024-byte chunks, writing only the count actually read, until
                        // read returns -1.
                        while (input.read(data).also { count = it } != -1) {
                            output.write(data, 0, count)
                        }
                        output.flush()
                        output.close()
                        input.close()
                    } catch (e: IOException) {
                        return@storeResult StorePictureTaskOutcome.ERROR_CONNECTION
                    }
                    // External storage is checked only after the download has finished.
                    if (android.os.Environment.getExternalStorageState() != android.os.Environment.MEDIA_MOUNTED) {
                        StorePictureTaskOutcome.ERROR_NO_SD_CARD
                    } else { // Save file in Media gallery.
                        try {
                            // A null result means the gallery did not store the image, and this is
                            // treated as ERROR_SAVING.
                            if (MediaStore.Images.Media.insertImage(context.contentResolver, filePath, "", "") == null) {
                                File(filePath).delete()
                                VISXLog.logMessage("insertImage returned null")
                                return@storeResult StorePictureTaskOutcome.ERROR_SAVING
                            }
                        } catch (e: FileNotFoundException) {
                            File(filePath).delete()
                            VISXLog.logMessage("FileNotFoundException $e")
                            return@storeResult StorePictureTaskOutcome.ERROR_SAVING
                        } catch (e: NullPointerException) {
                            File(filePath).delete()
                            VISXLog.logMessage("NullPointerException $e")
                            return@storeResult StorePictureTaskOutcome.ERROR_SAVING
                        } catch (e: OutOfMemoryError) {
                            File(filePath).delete()
                            VISXLog.logMessage("OutOfMemoryError $e")
                            return@storeResult StorePictureTaskOutcome.ERROR_IMAGE_TOO_BIG
                        } catch (e: IllegalArgumentException) {
                            File(filePath).delete()
                            VISXLog.logMessage("IllegalArgumentException $e")
                            return@storeResult StorePictureTaskOutcome.ERROR_SAVING
                        }
                        StorePictureTaskOutcome.SUCCESS
                    }
                }
            }
            // Posting to the main looper lets the callback touch the ad view from the UI thread.
            Handler(Looper.getMainLooper()).post {
                this.callback.onTaskFinished(outcome)
            }
        }
    }

    /**
     * The protocol match ignores case, so "HTTPS" passes as well.
     */
    private fun isHttpUrl(url: URL): Boolean {
        val protocol = url.protocol
        return protocol.equals("http", ignoreCase = true) || protocol.equals("https", ignoreCase = true)
    }
}

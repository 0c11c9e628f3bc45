/*
 * Downloads one image URL on a background thread into the shared Pictures directory. It names the
 * file from the response, asks the media scanner to index it, then reports the outcome on the main
 * thread. doInBackground returns true only when the whole body has been written. onPostExecute
 * casts the listener to VastController.VastInitializer and calls onSuccess or startOrFail.
 */
package com.tappx.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

public class PictureDownloadTask extends AsyncTask<String, Void, Boolean> {

    private final Context context;
    /**
     * At runtime this must be a VastController.VastInitializer, because onPostExecute casts it to
     * that type.
     */
    private final AdMarker2 listener;
    private final DownloadUtils downloadUtils;

    public PictureDownloadTask(@NonNull Context context, AdMarker2 listener) {
        this(context, listener, new DownloadUtils());
    }

    public PictureDownloadTask(@NonNull Context context, AdMarker2 listener, DownloadUtils downloadUtils) {
        this.context = context;
        this.listener = listener;
        this.downloadUtils = downloadUtils;
    }

    /**
     * The mkdirs result is ignored because it also returns false when the directory already
     * exists. A real failure shows up when the file is opened.
     */
    private File getPicturesDirectory() {
        File storageDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        //noinspection ResultOfMethodCallIgnored
        storageDir.mkdirs();
        return storageDir;
    }

    /**
     * Canonical paths resolve ".." and symlinks. Adding a trailing separator means a sibling such
     * as /x/Pictures2/a is not taken as inside /x/Pictures.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    @Override
    public Boolean doInBackground(String... strings) {
        // A missing URL argument fails without touching the network.
        if (strings == null || strings.length == 0 || strings[0] == null) return false;

        File destinationDirectory = getPicturesDirectory();
        String url = strings[0];
        BufferedInputStream inputStream = null;
        OutputStream outputStream = null;
        File downloadedFile = null;
        try {
            URI uri = URI.create(url);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are 15 seconds. A timeout throws and ends in the catch as a failure.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            inputStream = new BufferedInputStream(connection.getInputStream());

            // A redirect target, when present, decides the file name
            String location = connection.getHeaderField("Location");
            String fileName = DownloadUtils.getFileName(
                    !TextUtils.isEmpty(location) ? URI.create(location) : uri,
                    connection.getHeaderFields());
            File file = new File(destinationDirectory, fileName);
            // Rejects file names that would land outside the Pictures directory, such as ones
            // containing "../". The finally block still closes the input stream.
            if (!isInsideDirectory(destinationDirectory, file)) {
                return false;
            }
            outputStream = new FileOutputStream(file);

            // Copies in 16 KB chunks, writing only as many bytes as each read returned.
            byte[] buffer = new byte[16384];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Scanning happens only after the full copy has succeeded.
            new MediaScanner(context).scan(file, null);
            downloadedFile = file;
        } catch (Exception e) {
            downloadedFile = null;
        } finally {
            DownloadUtils.closeQuietly(inputStream);
            DownloadUtils.closeQuietly(outputStream);
        }
        return downloadedFile != null;
    }

    @Override
    public void onPostExecute(Boolean completed) {
        super.onPostExecute(completed);
        // doInBackground returns only true or false, never null, so unboxing here cannot throw.
        if (completed) {
            ((VastController.VastInitializer) listener).onSuccess();
        } else {
            ((VastController.VastInitializer) listener).startOrFail();
        }
    }
}

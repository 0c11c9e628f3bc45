/*
 * Process-wide file cache for downloaded content, kept in a "tappx-cache" folder under the app
 * cache directory. init must succeed before the other methods do anything; until then they return
 * null or false. Keys are SHA-1 hex digests of the URL or key string, so any string maps to a
 * fixed-length name. put streams data into an editor and commits it, or aborts on failure.
 */
package com.tappx.ads;

import android.content.Context;
import android.os.StatFs;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DiskCache {

    /**
     * Shared by all callers and opened at most once; later init calls reuse it.
     */
    private static DiskLruCache diskCache;
    /**
     * Copy buffer size, 2^14 = 16384 bytes.
     */
    private static final int bufferSize = (int)Math.pow(2, 14);

    private static File getCacheDirectory(@NonNull Context context) {
        File cacheDir = context.getCacheDir();
        return cacheDir == null ? null
                : new File(cacheDir.getPath() + File.separator + "tappx-cache");
    }

    public static boolean init(Context context) {
        if (context == null) {
            return false;
        }
        // Idempotent: once the cache is open, later calls return true without looking at the
        // context again.
        if (diskCache == null) {
            File cacheDirectory = getCacheDirectory(context);
            if (cacheDirectory == null) {
                return false;
            }
            long cacheSize = calculateCacheSize(cacheDirectory);
            try {
                // Opened with app version 1 and one value per entry, which is why put writes to
                // index 0.
                diskCache = DiskLruCache.open(cacheDirectory,1, 1, cacheSize);
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    public static String getCachedPath(String url) {

        if (diskCache == null) {
            return null;
        }

        File file = diskCache.getFile(toCacheKey(url));
        return file == null ? null : file.getAbsolutePath();
    }

    private static String toCacheKey(String url) {
        return Sha1Util.sha1Hex(url);
    }

    /**
     * Sizes the cache at 2% of the filesystem's total bytes (block count times block size),
     * limited to the range 25 MB to 100 MB. For example, 32 GB total gives about 655 MB, which is
     * clamped to 100 MB, while 1 GB gives about 20 MB, which is raised to 25 MB.
     */
    private static long calculateCacheSize(File cacheDirectory){
        long DEFAULT_MIN_SIZE = 25 * 1024 * 1024;   // 25 Megabytes
        long DEFAULT_MAX_SIZE = 100 * 1024 * 1024;  // 100 Megabytes
        float DEFAULT_PERCENTAGE = 0.02F;           // % (2)

        long size = DEFAULT_MIN_SIZE;

        try {
            StatFs statFs = new StatFs(cacheDirectory.getAbsolutePath());
            // The block count is cast to long before multiplying so that large volumes do not
            // overflow int.
            long free = (long) statFs.getBlockCount() * statFs.getBlockSize();
            size = (long) (free * DEFAULT_PERCENTAGE);

        } catch (IllegalArgumentException ignored) {}
        return Math.max( Math.min(size, DEFAULT_MAX_SIZE), DEFAULT_MIN_SIZE);
    }

    public static boolean contains(String key) {
        if (diskCache == null) {
            return false;
        }
        try {
            // Any failure during lookup is treated as absent rather than thrown.
            return diskCache.get(toCacheKey(key))!= null;
        }catch (Exception ignored) {}
        return false;
    }

    public static boolean put(String key, InputStream stream) {
        if (diskCache == null) {
            return   false;
        }
        DiskLruCache.Editor edit = null;
        try {
            edit = diskCache.edit(toCacheKey(key));
            // A null editor ends the put with false, and nothing is written.
            if (edit == null) {
                return false;
            }
            OutputStream outputStream = new BufferedOutputStream(edit.newOutputStream(0));
            copy(stream, outputStream);
            // The output is flushed and closed before commit so that the committed entry holds all
            // the copied bytes. The input stream is not closed here; the caller still owns it.
            outputStream.flush();
            outputStream.close();
            diskCache.flush();
            edit.commit();
            return true;
        } catch (Exception e) {
            if (DebugConfig.debugEnabled) {
                e.printStackTrace();
            }
            try {
                if (edit != null) {
                    // On any failure, including a null stream raised by copy, the edit is aborted
                    // so no partial entry is kept.
                    edit.abort();
                }
            } catch (IOException ignored) {}
        }
        return false;
    }

    private static void copy(InputStream from, OutputStream to) throws IOException {
        // A missing stream is reported as an IOException so that put's single catch handles it.
        if (from == null || to == null) {
            throw new IOException();
        }
        byte[] buffer = new byte[bufferSize];
        int read;
        while((read = from.read(buffer)) != -1) {
            to.write(buffer, 0, read);
        }
    }
}

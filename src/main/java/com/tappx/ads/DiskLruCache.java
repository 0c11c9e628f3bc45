/*
 * Keeps a size-bounded file cache in one directory, where every edit writes to a temporary file
 * first. edit reserves a key, and the Editor's stream writes key.index.tmp. commit renames
 * key.0.tmp to key.0 and then trims the cache, while abort deletes the temporary file; in both
 * cases the key is released. get stamps the file's modification time, and that time is the recency
 * trimToSize sorts by. The editing set is shared state, and the cache's monitor guards it.
 */
package com.tappx.ads;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Files in one directory, value i of an entry in "key.i". Reading an entry marks it used; when the
 * values pass maxSize, the least recently used are deleted.
 */
public final class DiskLruCache {

    private final File directory;
    private final long maxSize;
    private final Set<String> editing = new HashSet<>();

    private DiskLruCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /**
     * Creates the directory if it does not exist, and throws IOException when it is neither
     * present nor creatable.
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new DiskLruCache(directory, maxSize);
    }

    /** The file of value 0, or null when there is none. */
    public synchronized File getFile(String key) {
        // Only value 0 is looked up, and a missing or non-regular file gives null.
        File file = new File(directory, key + ".0");
        return file.isFile() ? file : null;
    }

    public synchronized File get(String key) {
        File file = getFile(key);
        if (file != null) {
            // Stamping the time here is what makes a read count as a use when trimToSize orders
            // the files.
            file.setLastModified(System.currentTimeMillis());
        }
        return file;
    }

    /** Null while another edit of the entry is open. */
    public synchronized Editor edit(String key) {
        // Set.add returns false for a key that is already being edited, so a second edit gets null
        // until commit or abort releases the key.
        return editing.add(key) ? new Editor(this, key) : null;
    }

    /** Values are written straight to their files, so there is nothing to write out here. */
    public void flush() {
    }

    private synchronized void complete(Editor editor, boolean success) {
        File dirty = new File(directory, editor.key + ".0.tmp");
        // A recorded write error turns a commit into a deletion of the temporary file.
        if (success && !editor.hasErrors) {
            dirty.renameTo(new File(directory, editor.key + ".0"));
            // Trimming runs after the rename, so the new value counts toward the total and can be
            // evicted itself.
            trimToSize();
        } else {
            dirty.delete();
        }
        // The key is released in both branches, so it can be edited again.
        editing.remove(editor.key);
    }

    private void trimToSize() {
        // Temporary files belonging to open edits are neither counted nor deleted.
        File[] files = directory.listFiles((dir, name) -> !name.endsWith(".tmp"));
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        // Files are deleted oldest first until the total fits. For example, files of 40, 30 and 50
        // bytes, oldest first, total 120 against a maxSize of 100; deleting the 40-byte file
        // leaves 80, and the loop stops.
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    /**
     * A handle on one reserved key: the key stays reserved until commit or abort is called.
     */
    public static final class Editor {
        private final DiskLruCache cache;
        private final String key;
        private boolean hasErrors;

        private Editor(DiskLruCache cache, String key) {
            this.cache = cache;
            this.key = key;
        }

        public static void setHasErrors(Editor editor, boolean hasErrors) {
            editor.hasErrors = hasErrors;
        }

        /** Write errors are recorded, not thrown; a commit after one drops the value. */
        public OutputStream newOutputStream(int index) throws FileNotFoundException {
            // Opening the stream throws FileNotFoundException when the temporary file cannot be
            // created.
            return new SafeOutputStream(this, new FileOutputStream(new File(cache.directory, key + "." + index + ".tmp")));
        }

        public void commit() throws IOException {
            cache.complete(this, true);
        }

        public void abort() throws IOException {
            cache.complete(this, false);
        }
    }
}

package com.tappx.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Pool of reusable byte arrays capped by the total bytes it holds. Every access is synchronized,
 * so recentBuffers and sortedBuffers always hold the same buffers.
 */
public class ByteArrayPool {

    protected static final Comparator<byte[]> SIZE_COMPARATOR = Comparator.comparingInt(buf -> buf.length);

    /**
     * The buffer pool, arranged both by last use and in sorted order
     */
    private final List<byte[]> recentBuffers = new ArrayList<byte[]>();
    private final List<byte[]> sortedBuffers = new ArrayList<byte[]>(64);

    /**
     * The total size of the buffers in the pool
     */
    private int currentSize = 0;

    /**
     * The upper bound of the pool, in bytes
     */
    private final int sizeLimit;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /**
     * Returns a buffer from the pool if one is available in the requested size, or allocates a new one if a pooled
     * one is not available.
     *
     * @param length The minimum length of the requested buffer
     * @return A buffer of {@code length} bytes, as a minimum
     */
    public synchronized byte[] getBuf(int length) {
        // sortedBuffers is kept in SIZE_COMPARATOR order, so the first array at least length long
        // wins. It may be longer than asked.
        for (int index = 0; index < sortedBuffers.size(); index++) {
            byte[] buffer = sortedBuffers.get(index);
            if (buffer.length >= length) {
                currentSize -= buffer.length;
                sortedBuffers.remove(index);
                recentBuffers.remove(buffer);
                return buffer;
            }
        }
        // A fresh array is not counted in currentSize until it is handed to put.
        return new byte[length];
    }

    /**
     * Returns a buffer to the pool, throwing away the oldest pooled buffer if the new buffer would bring the pool
     * over the limit set for the pool.
     *
     * @param buf The buffer to return to the pool.
     */
    public synchronized void put(byte[] buf) {
        // A buffer larger than the whole limit would be evicted at once, so it is dropped here.
        if (buf == null || buf.length > sizeLimit) {
            return;
        }

        recentBuffers.add(buf);

        int pos = Collections.binarySearch(sortedBuffers, buf, SIZE_COMPARATOR);
        if (pos < 0) {
            // binarySearch returns -(insertion point) - 1 when no equal entry exists. For example,
            // -3 becomes 2.
            pos = -pos - 1;
        }
        sortedBuffers.add(pos, buf);

        currentSize += buf.length;
        trimToSize();
    }

    /**
     * Removes the oldest pooled buffers from the pool until it is below its size limit.
     */
    private synchronized void trimToSize() {
        // Evicts in insertion order, oldest first, and may drop the buffer that was just added.
        while (currentSize > sizeLimit) {
            byte[] buf = recentBuffers.remove(0);
            sortedBuffers.remove(buf);
            currentSize -= buf.length;
        }
    }

}

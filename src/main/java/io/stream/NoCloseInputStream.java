package io.stream;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Whoever opened the wrapped stream stays responsible for closing it.
 */
public final class NoCloseInputStream extends FilterInputStream {
    public NoCloseInputStream(InputStream in) {
        super(in);
    }

    // Leaves the wrapped stream open.
    @Override // java.io.FilterInputStream, java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }
}

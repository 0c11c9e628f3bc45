/*
 * Wraps a cache entry's FileOutputStream so that close, flush and both write forms never throw. An
 * IOException from the underlying stream is caught and recorded by setting the owning editor's
 * error flag. That flag, not an exception, is therefore what tells the editor a write failed.
 */
package com.tappx.ads;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public final class SafeOutputStream extends FilterOutputStream {
    public final DiskLruCache.Editor owner;

    public SafeOutputStream(DiskLruCache.Editor editor, FileOutputStream fileOutputStream) {
        super(fileOutputStream);
        this.owner = editor;
    }

    @Override // java.io.FilterOutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        try {
            out.close();
        } catch (IOException unused) {
            DiskLruCache.Editor.setHasErrors(this.owner, true);
        }
    }

    @Override // java.io.FilterOutputStream, java.io.Flushable
    public final void flush() {
        try {
            out.flush();
        } catch (IOException unused) {
            DiskLruCache.Editor.setHasErrors(this.owner, true);
        }
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(int value) {
        try {
            out.write(value);
        } catch (IOException unused) {
            DiskLruCache.Editor.setHasErrors(this.owner, true);
        }
    }

    /**
     * Overridden because FilterOutputStream's array write otherwise sends each byte through
     * write(int); this passes the whole range to the file in one call.
     */
    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] buffer, int offset, int length) {
        try {
            out.write(buffer, offset, length);
        } catch (IOException unused) {
            DiskLruCache.Editor.setHasErrors(this.owner, true);
        }
    }
}

/*
 * Checks that closing a NoCloseInputStream, here through try-with-resources, leaves the wrapped
 * stream open and still readable.
 */
package io.stream;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class NoCloseInputStreamTest {

    @Test
    public void closeLeavesTheWrappedStreamOpen() throws IOException {
        boolean[] closed = {false};
        InputStream in = new ByteArrayInputStream(new byte[] {1, 2}) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        try (InputStream wrapped = new NoCloseInputStream(in)) {
            assertEquals(1, wrapped.read());
        }
        assertEquals(false, closed[0]);
        // The wrapper consumed the first byte, 1, so the underlying stream continues at the second
        // byte, 2.
        assertEquals(2, in.read());
    }
}

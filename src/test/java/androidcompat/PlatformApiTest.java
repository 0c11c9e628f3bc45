/*
 * Checks that walkFileTreeChecked passes a visitor's checked IOException to its caller as the very
 * same object, neither wrapped nor replaced.
 */
package androidcompat;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.EnumSet;

import org.junit.Test;

public class PlatformApiTest {

    @Test
    public void walkRethrowsTheVisitorsCheckedExceptionUnchanged() throws IOException {
        Path dir = Files.createTempDirectory("walk");
        IOException failure = new IOException("visit");
        try {
            PlatformApi.walkFileTreeChecked(dir, EnumSet.noneOf(FileVisitOption.class), 1,
                    new SimpleFileVisitor<Path>() {
                        @Override
                        public FileVisitResult preVisitDirectory(Path d, BasicFileAttributes a) throws IOException {
                            // Failing in the root's pre-visit stops the walk before any entry
                            // below the root is visited.
                            throw failure;
                        }
                    });
            // fail() throws an AssertionError, which is an Error rather than an Exception, so the
            // catch below cannot hide it.
            fail();
        } catch (Exception e) {
            assertSame(failure, e);
        } finally {
            Files.delete(dir);
        }
    }
}

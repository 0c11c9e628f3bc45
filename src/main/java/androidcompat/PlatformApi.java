/*
 * Static helpers that build Android audio, vibration and class-loader objects, file-system
 * exceptions carrying fixed messages, and a file-tree walk that lets its checked exceptions pass
 * through unwrapped. Each method is independent and keeps no state, so the methods can be called
 * in any order.
 */
package androidcompat;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;
import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Set;

public abstract class PlatformApi {
    public static AudioFocusRequest.Builder audioFocusBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static VibrationEffect vibrationOneShot(long j) {
        // The -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the vibration runs for j milliseconds at
        // the device's default strength.
        return VibrationEffect.createOneShot(j, -1);
    }

    public static InMemoryDexClassLoader inMemoryDexLoader(ByteBuffer byteBuffer, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBuffer, classLoader);
    }

    public static FileSystemException deleteFailedException() {
        return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
    }

    public static FileSystemException recursiveCopyException(String str, String str2) {
        // The two strings are the file and other-file paths that FileSystemException reports
        // alongside the fixed reason.
        return new FileSystemException(str, str2, "Recursively copying a directory into its subdirectory is prohibited.");
    }

    public static NoSuchFileException sourceMissingException(String str, String str2) {
        return new NoSuchFileException(str, str2, "The source file doesn't exist.");
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static void walkFileTreeChecked(Path path, Set set, int i, FileVisitor fileVisitor) {
        try {
            // Files.walkFileTree declares IOException, but this method declares none, so the catch
            // below hands any failure on without wrapping it.
            Files.walkFileTree(path, set, i, fileVisitor);
        } catch (Throwable th) {
            // sneakyThrow itself throws and never returns; writing throw in front only tells the
            // compiler that the method ends here.
            throw PlatformApi.sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is erased at run time, so it never raises ClassCastException and the
        // original throwable keeps its own type.
        throw (T) th;
    }
}

/*
 * Static helpers: closeFinally closes a resource after a block, and the geometry helpers unpack
 * Compose's packed pairs, with the first value in the high 32 bits and the second in the low 32.
 * moreVertIcon is a cache field, null until set.
 */
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/**
 * Helpers merged into one class by the shrinker; here kotlin.io's closeFinally (close, keeping
 * the first error and adding a close error to it as suppressed). The shrinker also made it the
 * superclass of TimestampHolder.
 */
public class ExceptionUtils {

    /**
     * With a null cause, an error from close propagates. Otherwise the close error is added to
     * cause as suppressed, and cause stays the one thrown.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    // Compose's CompositionLocalProvider with one value, merged by the shrinker into this class (for the compose stand-in).
    public static void use(ProvidedValue value, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        SharedHelpers.provide(value, content, composer, changed);
    }

    /** Compose's Rect(offset, size) (packed floats), merged here by the shrinker. */
    public static Rect2 rectOf(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        // Offset (10, 20) and size (30, 40) give Rect2(10, 20, 40, 60).
        return new Rect2(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }

    /** Compose's Size.toIntSize (packed floats to packed ints). */
    public static long toIntSize(long size) {
        long w = (long) Float.intBitsToFloat((int) (size >> 32));
        // The float-to-long cast truncates toward zero, so 12.7 becomes 12.
        long h = (long) Float.intBitsToFloat((int) size);
        // Masking h keeps a negative height from filling the width's bits.
        return (w << 32) | (h & 0xFFFFFFFFL);
    }

    /** Icons.Default.MoreVert, built on first use (ComposeLambdaDispatcher). */
    public static ImageVector moreVertIcon;
}

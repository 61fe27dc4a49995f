/*
 * Answers takeScreenshot with a new blank buffer of fixed size wrapped in a ScreenshotResult,
 * delivered on the caller's executor. Bitmap.wrapHardwareBuffer turns that buffer into a plain
 * bitmap of the same size. The two shadows work as a pair: a screenshot's buffer only becomes a
 * Bitmap through ScreenBitmap. Nothing is kept between calls.
 */
package dev.fox.opencode;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.hardware.HardwareBuffer;
import android.os.SystemClock;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A screenshot through an accessibility service as the phone takes it: the screen's pixels (here a blank screen of
 * WIDTH x HEIGHT) in a hardware buffer the GPU can sample, which a Bitmap then wraps ({@link ScreenBitmap}).
 * Robolectric's own ShadowAccessibilityService hands over a buffer without that usage, and its bitmaps can't wrap a
 * hardware buffer at all. Both registered in robolectric.properties.
 */
@Implements(AccessibilityService.class)
public class ShadowScreenshots extends ShadowAccessibilityService {
    /**
     * Every screenshot has this size, whatever display is asked for; displayId is not read.
     */
    static final int WIDTH = 108;
    static final int HEIGHT = 240;

    @Implementation
    @Override
    protected void takeScreenshot(int displayId, Executor executor, AccessibilityService.TakeScreenshotCallback callback) {
        // A new buffer is made per call, so each ScreenshotResult holds its own.
        HardwareBuffer pixels = HardwareBuffer.create(WIDTH, HEIGHT, HardwareBuffer.RGBA_8888, 1, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
        // ScreenshotResult's constructor is not public, so it is built by reflection. The
        // parameter types must match its signature exactly (HardwareBuffer, ColorSpace, long), or
        // callConstructor fails at run time. The timestamp is the current elapsed realtime in
        // nanoseconds.
        AccessibilityService.ScreenshotResult result = ReflectionHelpers.callConstructor(AccessibilityService.ScreenshotResult.class,
                ClassParameter.from(HardwareBuffer.class, pixels), ClassParameter.from(ColorSpace.class, ColorSpace.get(ColorSpace.Named.SRGB)),
                ClassParameter.from(long.class, SystemClock.elapsedRealtimeNanos()));
        // The callback always runs through the caller's executor, and only onSuccess is ever
        // called.
        executor.execute(() -> callback.onSuccess(result));
    }

    /** Robolectric's (legacy) Bitmap, which also wraps a hardware buffer: a bitmap of the buffer's size. */
    @Implements(Bitmap.class)
    public static class ScreenBitmap extends ShadowLegacyBitmap {
        @Implementation
        protected static Bitmap wrapHardwareBuffer(HardwareBuffer buffer, ColorSpace colorSpace) {
            // colorSpace is not read, and the pixels are a new blank ARGB_8888 bitmap, not the
            // buffer's contents. For example, a 108 x 240 buffer gives a 108 x 240 bitmap.
            return Bitmap.createBitmap(buffer.getWidth(), buffer.getHeight(), Bitmap.Config.ARGB_8888);
        }
    }
}

/*
 * Static wrappers around single platform calls: the SDK extension version, a new
 * WindowInsetsAnimation, recent process exit records and an accessibility screenshot. Each passes
 * its arguments straight through, and callers must run on a platform version that has these APIs.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.app.ActivityManager;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import dev.fox.opencode.access.FoxAccessibilityService;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class ApiHelper {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static List getHistoricalProcessExitReasons(ActivityManager manager, String processName) {
        // Returns at most five exit records for processName; the pid argument 0 applies no pid
        // filter.
        return manager.getHistoricalProcessExitReasons(processName, 0, 5);
    }

    public static void takeScreenshot(FoxAccessibilityService service, Executor executor, AccessibilityService.TakeScreenshotCallback callback) {
        // Captures display 0 and delivers the result to callback on executor.
        service.takeScreenshot(0, executor, callback);
    }
}

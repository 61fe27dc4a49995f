package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

/** Stands in for AndroidX's check of the R SDK extension that brings the photo picker. */
public final class PickerSupport {
    private PickerSupport() {
    }

    public static int extensionVersion() {
        return Build.VERSION.SDK_INT >= 30 ? SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) : 0;
    }
}

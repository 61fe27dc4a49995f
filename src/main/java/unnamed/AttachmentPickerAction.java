/*
 * Starts one of three launches through an ActivityLauncher, chosen by the kind byte given at
 * construction: kind 0 starts the system media picker, kind 1 opens a request for any MIME type,
 * and every other value requests the camera permission.
 */
package unnamed;

import android.os.Build;
import android.provider.MediaStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachmentPickerAction implements Function0 {
    public final byte kind;
    public final ActivityLauncher requester;

    public AttachmentPickerAction(ActivityLauncher requester, byte kind) {
        this.kind = kind;
        this.requester = requester;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ActivityLauncher requester = this.requester;
        switch (kind) {
            case 0:
                {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 33 || sdk >= 30 && PickerSupport.extensionVersion() >= 2) {
                        MediaStore.getPickImagesMaxLimit();
                    }
                    Keys pickerMode = Keys.DEFAULT_PICKER_MODE;
                    if (sdk >= 33 || sdk >= 30 && PickerSupport.extensionVersion() >= 2) {
                        MediaStore.getPickImagesMaxLimit();
                    }
                    PickRequest request = new PickRequest();
                    request.mediaType = ImageAndVideoType.INSTANCE;
                    if (sdk >= 33 || sdk >= 30 && PickerSupport.extensionVersion() >= 2) {
                        MediaStore.getPickImagesMaxLimit();
                    }
                    // This assignment replaces the image-and-video type set above, so the request
                    // launched here asks for images only, in the default picker mode.
                    request.mediaType = ImageOnlyType.INSTANCE;
                    request.mode = pickerMode;
                    requester.launch(request);
                    return unit;
                }
            case 1:
                // A single wildcard MIME type lets the user pick a file of any kind.
                requester.launch(new String[]{"*/*"});
                return unit;
            // Any kind other than 0 or 1, for example 2, lands here.
            default:
                requester.launch("android.permission.CAMERA");
                return unit;
        }
    }
}

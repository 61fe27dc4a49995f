package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

/**
 * Stands in for a class the shrinker merged: Compose's Arrangement object (Top, Start, End under the
 * callers' names) and AndroidX's activity-result contracts, one a kind: 0 OpenDocument (mime types
 * in, a Uri out), 1 PickVisualMedia (a PickRequest in, a Uri out), 3 RequestPermission (a
 * permission in, whether it was granted out), 4 StartActivityForResult (an Intent in, the
 * PendingResult out).
 */
public class Arrangements extends ResultParser {
    public static final SpacedArrangement top = new SpacedArrangement(0.0f, null);
    public static final SpacedArrangement TOP = top;
    public static final SpacedArrangement f = top;
    public static final SpacedArrangement start = new SpacedArrangement(0.0f, null);
    public static final SpacedArrangement START = start;
    public static final SpacedArrangement d = start;
    public static final SpacedArrangement Default = start;
    public static final SpacedArrangement end = new SpacedArrangement(0.0f, null);

    private final byte kind;

    public Arrangements(byte kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 0:
                return new Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input).setType("*/*");
            case 1:
                // From API 33 on this always opens the system picker with the type alone; AndroidX
                // also uses it on API 30 to 32 where extensions allow.
                if (Build.VERSION.SDK_INT >= 33) {
                    return new Intent(MediaStore.ACTION_PICK_IMAGES).setType(((PickRequest) input).mediaType.mimeType);
                }
                return new Intent(Intent.ACTION_OPEN_DOCUMENT).setType(((PickRequest) input).mediaType.mimeType);
            case 3:
                return new Intent(ResultRegistry.REQUEST_PERMISSIONS).putExtra(ResultRegistry.EXTRA_PERMISSIONS, new String[] {(String) input});
            default:
                return (Intent) input;
        }
    }

    @Override
    public Object parse(Intent data, int resultCode) {
        switch (kind) {
            case 0:
            case 1:
                // Kind 1 reads only the data Uri; AndroidX's PickVisualMedia falls back to the
                // first clip-data Uri.
                return data == null || resultCode != -1 ? null : data.getData();
            case 3:
                if (data == null || resultCode != -1) {
                    return false;
                }
                int[] grants = data.getIntArrayExtra(ResultRegistry.EXTRA_GRANTS);
                return grants != null && grants.length > 0 && grants[0] == 0;
            default:
                return new PendingResult(resultCode, data);
        }
    }

    @Override
    public Object synchronousResult(Context context, Object input) {
        if (kind == 3 && context.checkSelfPermission((String) input) == 0) {
            // A bare true, where AndroidX wraps the grant in a SynchronousResult.
            return true;
        }
        return null;
    }
}

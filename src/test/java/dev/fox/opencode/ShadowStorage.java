package dev.fox.opencode;

import android.os.StatFs;
import android.os.storage.StorageManager;

import java.io.FileDescriptor;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The part of the phone's storage service that Robolectric leaves out of StorageManager and the setup's downloads
 * use: reserving a file's bytes succeeds while the app's volume has that many free (as StatFs tells, that is as
 * ShadowStatFs registers it). Registered in robolectric.properties.
 */
@Implements(StorageManager.class)
public class ShadowStorage {
    @Implementation
    protected void allocateBytes(FileDescriptor fd, long bytes) throws IOException {
        if (bytes > new StatFs(RuntimeEnvironment.getApplication().getFilesDir().getPath()).getAvailableBytes()) {
            throw new IOException("not enough space for " + bytes + " bytes");
        }
    }
}

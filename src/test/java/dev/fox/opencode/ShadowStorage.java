/*
 * getUuidForPath remembers the path it was last given. getAllocatableBytes then reports the free
 * bytes StatFs gives for that path, falling back to the files directory before any path was asked.
 * allocateBytes only compares the size with the files directory's free bytes and reserves nothing.
 * Callers must therefore ask for the UUID before the allocatable count if that count is to refer
 * to their path.
 */
package dev.fox.opencode;

import android.os.StatFs;
import android.os.storage.StorageManager;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The part of the phone's storage service that Robolectric leaves out of StorageManager and the setup's downloads
 * use: reserving a file's bytes succeeds while the app's volume has that many free (as StatFs tells, that is as
 * ShadowStatFs registers it), and as many are allocatable. The app's files are on the device's internal volume
 * (getUuidForPath: StorageManager.UUID_DEFAULT), which the space checks and the storage screen's own size ask about. Registered in
 * robolectric.properties.
 */
@Implements(StorageManager.class)
public class ShadowStorage {
    /** The path whose volume was asked for last: every path of the app is on the one internal volume here. */
    private static volatile File asked;

    @Implementation
    protected UUID getUuidForPath(File path) {
        // The field is static and volatile, shared by every StorageManager and thread, so the last
        // caller's path wins.
        asked = path;
        return StorageManager.UUID_DEFAULT;
    }

    /** As many bytes as StatFs reports free where the volume was asked for (ShadowStatFs answers by registered path). */
    @Implementation
    protected long getAllocatableBytes(UUID storageUuid) {
        File path = asked;
        // storageUuid is not read; the answer depends only on the remembered path.
        return new StatFs((path != null ? path : RuntimeEnvironment.getApplication().getFilesDir()).getPath()).getAvailableBytes();
    }

    @Implementation
    protected void allocateBytes(FileDescriptor fd, long bytes) throws IOException {
        // The size is checked against the files directory, not the remembered path, fd is
        // untouched, and an equal size passes. For example, with 8 GiB available, 8 GiB passes and
        // one byte more throws.
        if (bytes > new StatFs(RuntimeEnvironment.getApplication().getFilesDir().getPath()).getAvailableBytes()) {
            throw new IOException("not enough space for " + bytes + " bytes");
        }
    }
}

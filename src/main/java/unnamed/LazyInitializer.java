/*
 * Computes a value when invoked; every kind reaches the one default branch, which reads the
 * storage volume UUID for the StorageSpaceChecker held as owner.
 */
package unnamed;

import android.os.storage.StorageManager;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

/**
 * The app's lazily computed values, picked by kind: 14 is the UUID of the storage volume that
 * holds the space checker's data directory.
 */
public final class LazyInitializer implements Function0 {
    public final Object owner;
    public final byte kind;

    public LazyInitializer(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                // owner must be a StorageSpaceChecker, or the cast throws.
                StorageSpaceChecker checker = (StorageSpaceChecker) owner;
                try {
                    // getUuidForPath throws IOException when the path's storage device is absent
                    // or has no valid UUID; the default volume's UUID is returned instead.
                    return checker.storageManager.getUuidForPath(checker.storageLocation.dataDir);
                } catch (IOException e) {
                    return StorageManager.UUID_DEFAULT;
                }
            }
        }
    }
}

/*
 * Reports disk space for the volume holding the app's data directory. allocatableBytes asks the
 * StorageManager for the volume's allocatable bytes and falls back to StatFs available bytes if
 * that call throws. checkSpace tests whether what remains after a request still covers the reserve
 * from reservedBytes. The other accessors read StatFs directly.
 */
package unnamed;

import android.os.StatFs;
import android.os.storage.StorageManager;

import dev.fox.opencode.FoxApp;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result.Failure;

public final class StorageSpaceChecker {
    public static final StorageMath Companion = new StorageMath();
    public final AppPaths storageLocation;
    /** The same paths: the volume the app's data is on is the one holding its root. */
    public final AppPaths volume;
    public final StorageManager storageManager;
    public final Lazy<UUID> uuid;
    public final Lazy<UUID> storageUuid;

    public StorageSpaceChecker(FoxApp context, AppPaths storageLocation) {
        this.storageLocation = storageLocation;
        this.volume = storageLocation;
        this.storageManager = context.getSystemService(StorageManager.class);
        // The volume UUID is resolved lazily on the first allocatableBytes call, and storageUuid
        // shares the same lazy instance.
        this.uuid = LazyKt.lazy(new LazyInitializer(this, (byte) 14));
        this.storageUuid = uuid;
    }

    public final long allocatableBytes() {
        Object result;
        try {
            result = this.storageManager.getAllocatableBytes((UUID) this.uuid.getValue());
        } catch (Throwable th) {
            result = new Failure(th);
        }
        // availableBytes is read even when the manager call succeeds; it is used only on failure.
        Long availableBytes = availableBytes();
        return ((Number) (result instanceof Failure ? availableBytes : result)).longValue();
    }

    public final long availableBytes() {
        return new StatFs(this.storageLocation.dataDir.getPath()).getAvailableBytes();
    }

    public final StorageSnapshot checkSpace(long requiredBytes) {
        long allocatableBytes = allocatableBytes();
        long reservedBytes = reservedBytes();
        // Example: 50 GiB allocatable, 45 GiB requested and 64 GiB total give a 3.2 GiB reserve.
        // The 5 GiB left covers it, so the request fits.
        return new StorageSnapshot(allocatableBytes - requiredBytes >= reservedBytes, allocatableBytes, requiredBytes, reservedBytes);
    }

    // 5% of the total space, kept between 2 GiB and 10 GiB
    public final long reservedBytes() {
        // A 32 GiB volume gives 1.6 GiB, raised to 2 GiB; a 400 GiB volume gives 20 GiB, capped at
        // 10 GiB.
        return Math.max(2147483648L, Math.min(new StatFs(this.storageLocation.dataDir.getPath()).getTotalBytes() / 20, 10737418240L));
    }

    public final StorageSnapshot check(long requiredBytes) {
        return checkSpace(requiredBytes);
    }

    public final long getFreeBytes() {
        return availableBytes();
    }

    public final long getUsedBytes() {
        StatFs stat = new StatFs(this.storageLocation.dataDir.getPath());
        return stat.getTotalBytes() - stat.getAvailableBytes();
    }
}

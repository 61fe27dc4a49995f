/*
 * For the app's own package, walks the data directory on every query and sums the sizes of the
 * regular files it finds. It then returns a StorageStats whose only set field is dataBytes.
 * storageUuid and user are not read for that package, and any other package name goes to
 * Robolectric's ShadowStorageStatsManager.
 */
package dev.fox.opencode;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.os.UserHandle;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.UUID;
import java.util.stream.Stream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageStatsManager;

/**
 * The phone's measure of the app's own storage that Robolectric's StorageStatsManager only returns when a test has
 * registered it: for this app, its data bytes are the bytes of the files under its data directory (the parent of its
 * files directory), measured at each query, as the phone's storage service does. Other packages answer as Robolectric
 * does. Registered in robolectric.properties.
 */
@Implements(StorageStatsManager.class)
public class ShadowStorageStats extends ShadowStorageStatsManager {
    @Implementation
    @Override
    protected StorageStats queryStatsForPackage(UUID storageUuid, String packageName, UserHandle user)
            throws android.content.pm.PackageManager.NameNotFoundException, IOException {
        // A null packageName throws NullPointerException here, before any delegation.
        if (!packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return super.queryStatsForPackage(storageUuid, packageName, user);
        }
        // The parent of getFilesDir is used, so files beside files/ in that directory count too.
        File data = RuntimeEnvironment.getApplication().getFilesDir().getParentFile();
        long bytes;
        // Files.walk does not follow symbolic links by default. The stream holds open directories
        // until closed, hence try-with-resources.
        try (Stream<java.nio.file.Path> files = Files.walk(data.toPath())) {
            bytes = files.mapToLong(path -> {
                try {
                    // NOFOLLOW_LINKS reads a link itself, which isRegularFile then excludes, so a
                    // link to a large file adds nothing. Directories also count as zero.
                    BasicFileAttributes attributes = Files.readAttributes(path, BasicFileAttributes.class, java.nio.file.LinkOption.NOFOLLOW_LINKS);
                    return attributes.isRegularFile() ? attributes.size() : 0L;
                } catch (IOException gone) {
                    // A file deleted between listing and reading counts as zero, so files changing
                    // during the query do not fail it.
                    return 0L;
                }
            }).sum();
        } catch (UncheckedIOException e) {
            // Files.walk reports errors met while iterating as UncheckedIOException; unwrapping
            // turns them back into the method's IOException.
            throw e.getCause();
        }
        try {
            // StorageStats offers no setters here, so it is made with its no-argument constructor
            // and dataBytes is written by reflection. appBytes, cacheBytes and the rest stay zero.
            StorageStats stats = StorageStats.class.getDeclaredConstructor().newInstance();
            java.lang.reflect.Field field = StorageStats.class.getDeclaredField("dataBytes");
            field.setAccessible(true);
            field.setLong(stats, bytes);
            return stats;
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field would reach the caller as an IOException.
            throw new IOException(e);
        }
    }
}

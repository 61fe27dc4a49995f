package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

import kotlin.jvm.functions.Function0;

/**
 * The companion of StorageSpaceChecker: measures how many bytes a file tree takes (symbolic links
 * are not followed). The forms with a callback call it once for every entry, so a caller can stop
 * the walk by throwing from it.
 */
public final class StorageMath {
    public static long diskUsage(File root) {
        return measure(root, null);
    }

    public static long measure(File root, final Function0 onEntry) {
        final long[] total = {0L};
        if (!root.exists()) return 0L;
        try {
            Files.walkFileTree(root.toPath(), new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                    if (onEntry != null) onEntry.invoke();
                    total[0] += attrs.size();
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFileFailed(Path file, IOException e) {
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (IOException e) {
            return total[0];
        }
        return total[0];
    }

    public static long usage(File root, Function0 onEntry) {
        return measure(root, onEntry);
    }

    public static long estimate(Object companion, File root) {
        return diskUsage(root);
    }

    public static long toBytes(Object companion, File root) {
        return diskUsage(root);
    }
}

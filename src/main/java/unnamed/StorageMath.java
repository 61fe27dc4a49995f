package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * The companion of StorageSpaceChecker: measures how many bytes a file tree takes (symbolic links
 * are not followed). The forms with a callback call it once for every entry, so a caller can stop
 * the walk by throwing from it. It also copies trees (a chat's rootfs from the base one).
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

    /**
     * Copies a directory tree, keeping symbolic links as links and file permissions; names in skip
     * are left out at every level. onEntry runs before each entry (it may throw to stop the copy),
     * and progress hears the bytes copied so far against the estimated total.
     */
    public static void copyTree(File from, File to, final Set skip, final Function0 onEntry, final ProgressListener progress) throws IOException {
        final Path source = from.toPath();
        final Path target = to.toPath();
        final long[] copied = {0L};
        Files.walkFileTree(source, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
                if (!dir.equals(source) && skip.contains(dir.getFileName().toString())) return FileVisitResult.SKIP_SUBTREE;
                onEntry.invoke();
                Path copy = target.resolve(source.relativize(dir).toString());
                Files.createDirectories(copy);
                Files.setPosixFilePermissions(copy, Files.getPosixFilePermissions(dir, LinkOption.NOFOLLOW_LINKS));
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                if (skip.contains(file.getFileName().toString())) return FileVisitResult.CONTINUE;
                onEntry.invoke();
                Path copy = target.resolve(source.relativize(file).toString());
                if (attrs.isSymbolicLink()) {
                    Files.createSymbolicLink(copy, Files.readSymbolicLink(file));
                } else {
                    Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES, LinkOption.NOFOLLOW_LINKS);
                    copied[0] += attrs.size();
                    progress.onProgress(copied[0], 0L);
                }
                return FileVisitResult.CONTINUE;
            }
        });
    }
}

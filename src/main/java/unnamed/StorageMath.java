/*
 * Walks file trees with java.nio to sum sizes, to copy a tree, or to unpack a tar archive into a
 * directory. measure is the single size walker, and every other size method delegates to it.
 * extractTarArchive detects the compression from magic bytes and streams entries through
 * TarInputStream. It rejects paths that resolve outside the destination and applies directory
 * modes only after every entry is written. Checked exceptions escape undeclared via sneakyThrow,
 * and coroutine cancellation is checked once per entry.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.JobKt;
import org.tukaani.xz.XZInputStream;

/**
 * The companion of StorageSpaceChecker: measures how many bytes a file tree takes (symbolic links
 * are not followed). The forms with a callback call it once for every entry, so a caller can stop
 * the walk by throwing from it. It also copies trees (a chat's rootfs from the base one) and unpacks
 * tar archives (plain, gzip or xz) into them.
 */
public final class StorageMath {
    public static long diskUsage(File root) {
        return measure(root, null);
    }

    public static long measure(File root, final Function0 onEntry) {
        // A one-element array lets the anonymous visitor add to a total that it cannot reassign as
        // a captured local.
        final long[] total = {0L};
        // A missing root counts as zero instead of making the walk fail.
        if (!root.exists()) return 0L;
        try {
            Files.walkFileTree(root.toPath(), new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                    if (onEntry != null) onEntry.invoke();
                    // Directories are never counted, only the entries visited as files; because
                    // links are not followed, a symlink adds its own size, not its target's.
                    total[0] += attrs.size();
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFileFailed(Path file, IOException e) {
                    // An unreadable entry is passed over, so one permission error does not abort
                    // the sum.
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (IOException e) {
            // Any other I/O failure returns the partial total reached so far.
            return total[0];
        }
        return total[0];
    }

    public static long usage(File root, Function0 onEntry) {
        return measure(root, onEntry);
    }

    /**
     * Both estimate and toBytes return exactly diskUsage(root).
     */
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
                // The root is never skipped even if its name is in skip, so the target root is
                // always created.
                if (!dir.equals(source) && skip.contains(dir.getFileName().toString())) return FileVisitResult.SKIP_SUBTREE;
                onEntry.invoke();
                // Resolving the relative path's string form keeps the result on target's file
                // system; e.g. source/a/b maps to target/a/b.
                Path copy = target.resolve(source.relativize(dir).toString());
                Files.createDirectories(copy);
                // Permissions are set as soon as the directory is created, before any of its
                // children are copied into it.
                Files.setPosixFilePermissions(copy, Files.getPosixFilePermissions(dir, LinkOption.NOFOLLOW_LINKS));
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                // For a skipped file name, neither onEntry nor progress is called.
                if (skip.contains(file.getFileName().toString())) return FileVisitResult.CONTINUE;
                onEntry.invoke();
                Path copy = target.resolve(source.relativize(file).toString());
                if (attrs.isSymbolicLink()) {
                    // The link text is copied as-is, not rewritten to point into the new tree;
                    // unlike the file branch there is no REPLACE_EXISTING, so an existing entry at
                    // copy makes this throw.
                    Files.createSymbolicLink(copy, Files.readSymbolicLink(file));
                } else {
                    Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES, LinkOption.NOFOLLOW_LINKS);
                    copied[0] += attrs.size();
                    // Progress fires after each regular file with the running byte count; symlinks
                    // add nothing to it.
                    progress.onProgress(copied[0], 0L);
                }
                return FileVisitResult.CONTINUE;
            }
        });
    }

    public static void applyFileMode(File file, int mode) {
        try {
            // 0xfff keeps the permission bits plus setuid, setgid and sticky; e.g. a mode of
            // 0104755 becomes 04755.
            Os.chmod(file.getPath(), mode & 0xfff);  // S_ISUID | S_ISGID included
        } catch (ErrnoException e) {
            try {
                // If the first chmod is refused, the retry keeps only 0x1ff, the rwx bits for
                // user, group and other; e.g. 04755 becomes 0755.
                Os.chmod(file.getPath(), mode & 0x1ff);  // s-bits stripped
            } catch (ErrnoException inner) {
                // A second failure is only logged, so one bad mode never aborts an extraction.
                Log.w("Atlas.tar", "chmod " + file.getPath() + " failed: " + inner.getMessage(), null);
            }
        }
    }

    public static ExtractResult extractTarArchive(File tarFile, File destDir, int stripComponents,
                                                  ProgressListener listener, Continuation cancellable) {
        try {
            destDir.mkdirs();
            ExtractResult result = new ExtractResult();
            result.files = 0;
            result.directories = 0;
            result.symlinks = 0;
            result.hardLinks = 0;
            result.skipped = 0;
            result.bytes = 0L;
            ArrayList pendingDirMods = new ArrayList<>();
            // total is the length of the archive file as stored, and progress compares it with raw
            // bytes consumed, not with unpacked bytes.
            long total = tarFile.length();
            BufferedInputStream raw = new BufferedInputStream(new FileInputStream(tarFile), 65536);
            // mark and reset let the magic bytes be peeked and then read again by the
            // decompressor; the 16-byte limit covers the 6 bytes read.
            raw.mark(16);
            byte[] hdr = new byte[6];
            // n is how many header bytes were actually read, so a file shorter than 6 bytes can
            // still match gzip or fall through as plain tar.
            int n = TextLayoutUtils.readMagicBytes(raw, hdr);
            raw.reset();
            // The counter sits below any decompressor, so bytesRead measures archive bytes
            // consumed, which is the same unit as total.
            CountingInputStream progressIs = new CountingInputStream(raw);  // wraps counting
            InputStream in;
            try {
                // 31, 139 is the gzip magic; xz is recognized by its six-byte header; anything
                // else is read as an uncompressed tar.
                if (n >= 2 && (hdr[0] & 255) == 31 && (hdr[1] & 255) == 139) {
                    in = new GZIPInputStream(progressIs);
                } else if (n >= 6 && Arrays.equals(hdr, new byte[]{(byte) 0xFD, '7', 'z', 'X', 'Z', 0})) {
                    in = new XZInputStream(progressIs);
                } else {
                    in = progressIs;
                }
            } catch (IOException e) {
                // The decompressor constructors read the stream header and can throw, so the file
                // is closed here before rethrowing.
                raw.close();
                throw e;
            }

            // Every entry's resolved path is compared with this canonical base, which is taken
            // after mkdirs so that links inside destDir's own path are resolved.
            String tarCanon = destDir.getCanonicalPath();
            // Progress goes out only after more than 512 KiB more has been read; e.g. at bytesRead
            // 600000 a report fires, and the next one needs more than 1124288.
            long reportEvery = 512 * 1024;  // report every half MB
            long nextReport = 0;
            byte[] buf = new byte[65536];  // 64 KB
            TarInputStream tin = new TarInputStream(in);

            try {
                TarEntry entry;
                while ((entry = tin.getNextEntry()) != null) {
                    // Cancelling the coroutine throws here, between entries, never in the middle
                    // of writing a file.
                    JobKt.ensureActive(cancellable.getContext());
                    // Names containing .. or with no parts left after stripping are skipped
                    // entirely, including the progress check.
                    String cleaned = sanitizeArchivePath(entry.name, stripComponents);
                    if (cleaned != null) {
                        File outFile = new File(destDir, cleaned);
                        File parent = outFile.getParentFile();
                        String canonParent = parent.getCanonicalPath();
                        // Canonicalizing the parent follows links made by earlier entries, so a
                        // name like link/x, where link points outside destDir, fails here.
                        if (!Intrinsics.areEqual(canonParent, tarCanon) && !StringsKt.startsWith(canonParent, tarCanon + "/", false)) {
                            throw new IOException("unsafe path in archive: " + entry.name);
                        }

                        if (entry.isDirectory()) {
                            // The directory itself is checked too, since an existing link at that
                            // name could lead elsewhere.
                            if (!isInsideDir(outFile, tarCanon)) {
                                throw new IOException("unsafe path in archive: " + entry.name);
                            }
                            outFile.mkdirs();
                            // Modes are deferred because a read-only directory mode applied now
                            // could block writing its later children.
                            pendingDirMods.add(new Pair(outFile, Integer.valueOf(entry.mode)));
                            result.directories++;
                        } else if (entry.typeFlag == 50) {  // symlink
                            File par = outFile.getParentFile();
                            if (par != null) {
                                par.mkdirs();
                            }
                            Files.deleteIfExists(outFile.toPath());
                            Os.symlink(entry.linkName, outFile.getPath());  // POSIX symlink
                            result.symlinks++;
                        } else if (entry.typeFlag == 49) {  // LF_LINK — hard link
                            // The link target goes through the same cleaning and stripping as
                            // entry names and must canonicalize inside destDir, so it names a file
                            // under the same prefix.
                            String targetCleaned = sanitizeArchivePath(entry.linkName, stripComponents);
                            if (targetCleaned == null) {
                                throw new IOException("bad hard link " + entry.name + " -> " + entry.linkName);
                            }
                            File target = new File(destDir, targetCleaned);
                            if (!isInsideDir(target, tarCanon)) {
                                throw new IOException("bad hard link " + entry.name + " -> " + entry.linkName);
                            }
                            File par = outFile.getParentFile();
                            if (par != null) {
                                par.mkdirs();
                            }
                            Files.deleteIfExists(outFile.toPath());
                            FileLinks.createHardLink(target, outFile);
                            // A hard link shares the target's inode, so this chmod also changes
                            // the target's mode.
                            applyFileMode(outFile, entry.mode);
                            result.hardLinks++;
                        } else if (entry.typeFlag != 0 && entry.typeFlag != 48 && (entry.typeFlag == 53 || entry.name.endsWith("/"))) {
                            result.skipped++;
                        } else {
                            File par = outFile.getParentFile();
                            if (par != null) {
                                par.mkdirs();
                            }
                            Files.deleteIfExists(outFile.toPath());
                            FileOutputStream fos = new FileOutputStream(outFile);
                            try {
                                int read;
                                // Reads until tin reports the end, which is taken as the end of
                                // this entry's data.
                                while ((read = tin.read(buf)) >= 0) {
                                    fos.write(buf, 0, read);
                                    result.bytes += read;
                                }
                            } catch (Throwable fosThrow) {
                                ExceptionUtils.closeSuppressed(fos, fosThrow);
                                throw fosThrow;
                            }
                            fos.close();

                            // The mode is applied only after the data is written and the stream
                            // closed, so a read-only mode cannot stop the write.
                            applyFileMode(outFile, entry.mode);
                            FileTime entryMtime = entry.modTime;
                            // The entry's modification time is turned into epoch milliseconds for
                            // setLastModified.
                            long mtimeMillis = (entryMtime != null ? new Date(entryMtime.toMillis()) : (Date) null).getTime();
                            outFile.setLastModified(mtimeMillis);
                            result.files++;
                        }

                        // report progress periodically
                        long bytesRead = progressIs.bytesRead;
                        if (bytesRead - nextReport > reportEvery) {
                            listener.onProgress(bytesRead, total);
                            nextReport = bytesRead;
                        }
                    }
                }
            } catch (Throwable failure) {
                ExceptionUtils.closeSuppressed(tin, failure);
                throw failure;
            }
            tin.close();

            // apply directory modes once their contents are written
            for (Pair pair : (List<Pair>) CollectionOps.sortedWith(pendingDirMods, new EntryComparator((byte) 17))) {
                File dir = (File) pair.getFirst();
                int mode = ((Number) pair.getSecond()).intValue();
                // e.g. an entry mode of 0555 becomes 0755, so the owner can still change the tree
                // later.
                applyFileMode(dir, mode | 448);  // add u+rwx
            }
            // A final total/total report signals completion even when the last stretch was shorter
            // than the reporting step.
            listener.onProgress(total, total);
            return result;
        } catch (Throwable thrown) {
            // Every failure, including IOException and cancellation, reaches the caller unchanged,
            // though the method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /** Normalizes an archive entry name and drops its first [stripComponents] parts; returns null to skip the entry. */
    public static String sanitizeArchivePath(String name, int stripComponents) {
        // Empty and '.' parts vanish, so '/a//./b' yields [a, b], which becomes 'b' with
        // stripComponents 1.
        List<String> parts = new ArrayList<>();
        for (String p : name.split("/")) {
            if (p.length() == 0 || p.equals(".")) continue;
            if (p.equals("..")) {
                Log.w("Fox.tar", "'..' in archive path: " + name);
                return null;
            }
            parts.add(p);
        }
        // e.g. with stripComponents 1, the name 'pkg/' leaves one part, so the top directory entry
        // itself is skipped.
        if (parts.size() <= stripComponents) return null;  // entry becomes the strip root itself
        return CollectionOps.joinToString(CollectionOps.drop(stripComponents, parts), "/",
                null, null, null, 62);
    }

    private static boolean isInsideDir(File file, String baseCanon) throws IOException {
        String canon = file.getCanonicalPath();
        // The trailing '/' keeps /data/dest2 from counting as inside /data/dest.
        return Intrinsics.areEqual(canon, baseCanon) || StringsKt.startsWith(canon, baseCanon + "/", false);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

/*
 * Thin static wrappers over kotlin.io file functions and java.nio. Text always goes through UTF-8
 * both ways, so whatever writeText or writeAll stores comes back unchanged from readText or
 * readAll. Each call reads or writes the whole file at once, and failures such as a missing file
 * come up as the library's exceptions.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * File helpers merged into one class by the shrinker: kotlin.io's readText/writeText (UTF-8, also
 * called readAll/writeAll), readBytes and relativeTo, and a hard link for the tar extractor.
 */
public final class FileLinks {
    private FileLinks() {
    }

    public static String readText(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    public static String readAll(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    public static void writeAll(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }

    public static File relativeTo(File file, File base) {
        return FilesKt.relativeTo(file, base);
    }

    /** Makes {@code link} a second name of the existing file {@code target}. */
    public static void createHardLink(File target, File link) throws IOException {
        // Files.createLink takes the new link first and the existing file second, which is the
        // reverse of this method's parameters, and it throws when link already exists.
        Files.createLink(link.toPath(), target.toPath());
    }
}

package unnamed;

import java.nio.file.attribute.FileTime;

/**
 * One entry of a tar archive as TarInputStream reads it: the type flag is the header byte ('0' or
 * 0 a file, '1' a hard link, '2' a symlink, '5' a directory).
 */
public final class TarEntry {
    public String name;
    public int mode;
    public int typeFlag;
    public String linkName;
    public FileTime modTime;

    public boolean isDirectory() {
        return typeFlag == '5' || name.endsWith("/");
    }
}

package unnamed;

import java.nio.file.attribute.FileTime;

/**
 * One entry of a tar archive: its path, type flag (as in the header: '0' file, '1' hard link, '2'
 * symbolic link, '5' directory, ...), link target, permission bits, size and modification time.
 */
public final class TarEntry {
    public final String name;
    public final int typeFlag;
    public final String linkName;
    public final int mode;
    public final long size;
    public final FileTime modTime;

    public TarEntry(String name, int typeFlag, String linkName, int mode, long size, FileTime modTime) {
        this.name = name;
        this.typeFlag = typeFlag;
        this.linkName = linkName;
        this.mode = mode;
        this.size = size;
        this.modTime = modTime;
    }

    public final boolean isDirectory() {
        return typeFlag == '5' || name.endsWith("/");
    }
}

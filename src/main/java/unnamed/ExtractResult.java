/*
 * Plain counters with public fields, all starting at zero, that an extraction raises as it writes
 * or skips each entry.
 */
package unnamed;

/**
 * What unpacking an archive did: the numbers of files, directories, symbolic and hard links
 * written, entries skipped, and bytes written.
 */
public final class ExtractResult {
    public int files;
    public int directories;
    public int symlinks;
    public int hardLinks;
    public int skipped;
    public long bytes;
}

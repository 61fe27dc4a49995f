package unnamed;

/** Stands in for Compose's window size info (compile-only: what the decompiled code calls; nothing runs it). */
public class ScreenSizeInfo {
    public ScreenSizeInfo(long a0, long a1) {
    }
}

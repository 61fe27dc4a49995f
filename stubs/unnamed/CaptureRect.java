package unnamed;

/** Stands in for Compose's IntRect (a popup's anchor bounds) (compile-only: what the decompiled code calls; nothing runs it). */
public class CaptureRect {
}

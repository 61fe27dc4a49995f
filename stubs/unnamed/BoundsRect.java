package unnamed;

/** Stands in for Compose's Rect (compile-only: what the decompiled code calls; nothing runs it). */
public class BoundsRect {
}

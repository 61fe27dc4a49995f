package unnamed;

/** Stands in for Compose's toIntRect (compile-only: what the decompiled code calls; nothing runs it). */
public class GeometryUtils {
}

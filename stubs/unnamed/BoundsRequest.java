package unnamed;

/** Stands in for Compose's bounds request (compile-only: what the decompiled code calls; nothing runs it). */
public class BoundsRequest {
}

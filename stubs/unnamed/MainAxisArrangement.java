package unnamed;

/** Stands in for Compose's main-axis arrangement (compile-only: what the decompiled code calls; nothing runs it). */
public class MainAxisArrangement {
}

package unnamed;

/** Stands in for Compose's scroll session (compile-only: what the decompiled code calls; nothing runs it). */
public class ScrollSession {
}

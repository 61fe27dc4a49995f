package unnamed;

/** Stands in for a scope handed out by a scope provider (compile-only: what the decompiled code calls; nothing runs it). */
public class Scope {
}

package unnamed;

/** Stands in for Compose's AnimationSpec (compile-only: what the decompiled code calls; nothing runs it). */
public interface AnimationSpec {
}

package unnamed;

/** Stands in for a Compose modifier element base class (compile-only: what the decompiled code calls; nothing runs it). */
public abstract class BaseElement {
}

package unnamed;

/** Stands in for Compose's modifier node (compile-only: what the decompiled code calls; nothing runs it). */
public class EffectNode {
    public Object owner;
    public Object release() { return null; }
}

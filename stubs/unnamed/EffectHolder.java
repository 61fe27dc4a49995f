package unnamed;

/** Stands in for Compose's effect holder (compile-only: what the decompiled code calls; nothing runs it). */
public class EffectHolder {
    public Object block;
}

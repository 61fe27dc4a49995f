package unnamed;

/** Stands in for Compose's CrossAxisAlignment (compile-only: what the decompiled code calls; nothing runs it). */
public abstract class CrossAlignment {
    public abstract int crossOffset(int size, int layoutSize, Frame direction);
}

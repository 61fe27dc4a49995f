package unnamed;

/** Stands in for Compose's ColorFilter (compile-only: what the decompiled code calls; nothing runs it). */
public class ColorTint {
    public ColorTint() {
    }

    /** ColorFilter.tint(color, blendMode), as DelayedAction builds it. */
    public ColorTint(int blendMode, long color) {
    }
}

package unnamed;

/** Stands in for material's standard easing (as the easings holder wraps it) (compile-only: what the decompiled code calls; nothing runs it). */
public class StandardEasing {
    public static final AccessibilityController value = new AccessibilityController();
}

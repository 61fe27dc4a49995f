package unnamed;

/** Stands in for material's emphasized easing (as the easings holder wraps it) (compile-only: what the decompiled code calls; nothing runs it). */
public class EmphasizedEasing {
    public static final AccessibilityController value = new AccessibilityController();
}

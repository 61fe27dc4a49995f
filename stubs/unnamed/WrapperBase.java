package unnamed;

/** Stands in for an accessibility delegate wrapper base (compile-only: what the decompiled code calls; nothing runs it). */
public class WrapperBase {
    public final AccessibilityController delegate;

    public WrapperBase(AccessibilityController delegate) {
        this.delegate = delegate;
    }
}

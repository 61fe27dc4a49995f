/*
 * Passes an AccessibilityController to WrapperBase and adds no behavior.
 */
package unnamed;

public final class DelegatingWrapper extends WrapperBase {
    public DelegatingWrapper(AccessibilityController h) {
        super(h);
    }
}

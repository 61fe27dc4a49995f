package unnamed;

public abstract class Easings {
    /**
     * Wraps the shared easing curves so they can be used where a wrapper is needed.
     */
    public static final DelegatingWrapper emphasizedEasing = new DelegatingWrapper(EmphasizedEasing.value);
    public static final DelegatingWrapper standardEasing = new DelegatingWrapper(StandardEasing.value);

    /** The standard easing under the name ValueDecoder reads. */
    public static final DelegatingWrapper standard = standardEasing;
}

package unnamed;

/** Stands in for Compose's TextDecoration (c underline, d line-through). */
public final class ib2 {
    public static final ib2 c = new ib2();
    public static final ib2 d = new ib2();
}

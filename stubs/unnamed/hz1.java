package unnamed;

/** Stands in for Compose's SemanticsProperties key holder (compile-only: what the decompiled code calls; nothing runs it). */
public class hz1 {
    public static final PropertyKey c = new PropertyKey();
}

package unnamed;

/** Stands in for Compose's composition stack trace builder (compile-only: what the decompiled code calls; nothing runs it). */
public class TraceBuilder {
    public static java.util.List build(Object a0, Object a1, Object a2, Object a3) { return null; }
}

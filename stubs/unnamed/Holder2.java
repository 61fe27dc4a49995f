package unnamed;

/** Stands in for Compose's cursor draw holder (compile-only: what the decompiled code calls; nothing runs it). */
public class Holder2 {
    public Object alpha;
}

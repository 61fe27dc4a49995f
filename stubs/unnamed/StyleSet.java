package unnamed;

/** Stands in for Compose's TextLinkStyles (compile-only: what the decompiled code calls; nothing runs it). */
public class StyleSet {
    public StyleSet(Object a0, Object a1, Object a2, Object a3) {
    }
}

package unnamed;

/** Stands in for Compose's TextLayoutResult holder (compile-only: what the decompiled code calls; nothing runs it). */
public class Rect2Holder {
    public Object layout;
}

package unnamed;

/** Stands in for Compose's easing curves (compile-only: what the decompiled code calls; nothing runs it). */
public class Easings {
    public static final Object standard = new Object();
}

package unnamed;

/** Stands in for Compose's KeyframesSpec config (compile-only: what the decompiled code calls; nothing runs it). */
public class KeyframeBuilder {
    public Object durationMillis;
    public Object at(Object a0, int a1) { return null; }
}

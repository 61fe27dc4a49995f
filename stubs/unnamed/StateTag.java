package unnamed;

/** Stands in for Compose's state tag (compile-only: what the decompiled code calls; nothing runs it). */
public class StateTag {
    public int code;
}

package unnamed;

/** Stands in for the cursor's animated alpha holder (compile-only: what the decompiled code calls; nothing runs it). */
public class Holder2 {
    public Float alpha = 0f;
}

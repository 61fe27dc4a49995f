package unnamed;

/** Stands in for Compose's activity result holder (compile-only: what the decompiled code calls; nothing runs it). */
public class Holder {
    public long value;
}

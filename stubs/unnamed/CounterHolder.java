package unnamed;

/** Stands in for Compose's counter holder (compile-only: what the decompiled code calls; nothing runs it). */
public class CounterHolder {
    public Object counter;
}

package unnamed;

/** Stands in for Compose's retained values store holder (compile-only: what the decompiled code calls; nothing runs it). */
public class StoreHolder {
    public Object store;
}

package unnamed;

/** Stands in for a holder of a ManagedValuesStore in a value cell (compile-only: what the decompiled code calls; nothing runs it). */
public class StoreHolder {
    public Cell store;

    public static class Cell {
        public Object value;
    }
}

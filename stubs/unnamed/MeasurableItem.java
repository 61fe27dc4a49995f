package unnamed;

/** Stands in for Compose's Measurable (compile-only: what the decompiled code calls; nothing runs it). */
public class MeasurableItem {
    public PlacedItem measure(long constraints) { return new PlacedItem(); }
}

package unnamed;

/** Stands in for Compose's ScrollAxisRange (as semantics give it) (compile-only: what the decompiled code calls; nothing runs it). */
public class AxisRange {
    public java.util.function.Supplier maxValue;
}

package unnamed;

/** Stands in for Compose's ScrollAxisRange (compile-only: what the decompiled code calls; nothing runs it). */
public class AxisRange {
    public Object maxValue;
}

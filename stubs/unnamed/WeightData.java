package unnamed;

/** Stands in for Compose's RowColumnParentData (compile-only: what the decompiled code calls; nothing runs it). */
public class WeightData {
    public AxisAlignment alignment;
    public boolean fill;
}

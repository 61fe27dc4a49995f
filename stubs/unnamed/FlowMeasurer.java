package unnamed;

/** Stands in for Compose's RowColumnMeasurePolicy (compile-only: what the decompiled code calls; nothing runs it). */
public class FlowMeasurer {
}

package unnamed;

/** Stands in for Compose's RowColumnMeasureHelperResult (compile-only: what the decompiled code calls; nothing runs it). */
public class RowColumnResult {
}

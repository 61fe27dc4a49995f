package unnamed;

/** Stands in for Compose's LazyListMeasureResult (compile-only: what the decompiled code calls; nothing runs it). */
public class ListMeasureResult {
    public ListMeasureResult(Object measurer, Object content, Object provider, Object info) {
    }
}

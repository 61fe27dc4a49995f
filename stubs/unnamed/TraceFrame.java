package unnamed;

/** Stands in for Compose's ComposeStackTraceFrame (compile-only: what the decompiled code calls; nothing runs it). */
public class TraceFrame {
    public Integer groupKey;
    public int key;
    public TraceFrame(int a0, Object a1, Integer a2) {
        key = a0;
        groupKey = a2;
    }
}

package unnamed;

/** Stands in for Compose's selection source (compile-only: what the decompiled code calls; nothing runs it). */
public class ChatSource extends LocalConsumer {
    public NodeQueue primary;
    public NodeQueue secondary;
    public Object get() { return null; }
}

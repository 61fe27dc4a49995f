package unnamed;

/** Stands in for Compose's selection container/state (compile-only: what the decompiled code calls; nothing runs it). */
public class SelectionContainer {
    public Object boundsListener;
    public Object owner;
}

package unnamed;

/** Stands in for Compose's TextFieldValue/selection handler (compile-only: what the decompiled code calls; nothing runs it). */
public class SelectionEventHandler {
    public Object content;
    public long position;
    public long selection;
}

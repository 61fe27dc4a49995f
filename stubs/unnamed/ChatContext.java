package unnamed;

/** Stands in for Compose's selection context holder (compile-only: what the decompiled code calls; nothing runs it). */
public class ChatContext {
    public Object action;
    public Object args;
    public Object handler;
    public Object local;
    public NodeQueue primary;
    public NodeQueue secondary;
    public Object value;
}

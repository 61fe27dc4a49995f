package unnamed;

/** Stands in for Compose's selection config holder (compile-only: what the decompiled code calls; nothing runs it). */
public class ChatConfig {
    public ChatSource current;
}

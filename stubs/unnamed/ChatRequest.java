package unnamed;

/** Stands in for Compose's request holder in dispatch lambda (compile-only: what the decompiled code calls; nothing runs it). */
public class ChatRequest {
    public Object session;
}

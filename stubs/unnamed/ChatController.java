package unnamed;

/** Stands in for Compose's scale/scroll controller? (mixed) (compile-only: what the decompiled code calls; nothing runs it). */
public class ChatController {
}

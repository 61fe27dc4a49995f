package unnamed;

/** Stands in for Compose's JoinedKey/keyed slot wrapper (compile-only: what the decompiled code calls; nothing runs it). */
public class KeyWrapper {
    public int key;
}

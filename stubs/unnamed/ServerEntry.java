package unnamed;

/** Stands in for a lazy layout's item entry (its info's key) (compile-only: what the decompiled code calls; nothing runs it). */
public class ServerEntry {
    public Info info;

    public static class Info {
        public Object key;
    }
}

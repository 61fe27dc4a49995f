package unnamed;

/** Stands in for Compose's SemanticsPropertyReceiver (compile-only: what the decompiled code calls; nothing runs it). */
public class PropertyReceiver {
    /**
     * Drops the value here; Compose's receiver stores it under the key.
     */
    public void set(PropertyKey key, Object value) { }
}

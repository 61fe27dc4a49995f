package unnamed;

/** Stands in for Compose's SemanticsPropertyKey (compile-only: what the decompiled code calls; nothing runs it). */
public class PropertyKey {
    public final String name;

    public PropertyKey() {
        this("");
    }

    public PropertyKey(String name) {
        this.name = name;
    }
}

package unnamed;

/** Stands in for Compose's Saver with a java Function restore (compile-only: what the decompiled code calls; nothing runs it). */
public class TypedSaver {
    public java.util.function.Function restore = value -> null;
}

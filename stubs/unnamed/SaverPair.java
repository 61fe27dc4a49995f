package unnamed;

/** Stands in for Compose's Saver (its restore) (compile-only: what the decompiled code calls; nothing runs it). */
public class SaverPair {
    /**
     * Every value restores to null here, where Compose's savers rebuild the saved value.
     */
    public kotlin.jvm.functions.Function1 restore = value -> null;
}

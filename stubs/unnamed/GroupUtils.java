package unnamed;

/** Stands in for Compose's slot-table path collection (composition inspection) (compile-only: what the decompiled code calls; nothing runs it). */
public class GroupUtils {
    public static java.util.ArrayList collectPath(SlotReader reader, int group, Integer slot) { return new java.util.ArrayList(); }
}

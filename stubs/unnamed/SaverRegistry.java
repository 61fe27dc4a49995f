package unnamed;

/** Stands in for Compose's text Savers (compile-only: what the decompiled code calls; nothing runs it). */
public class SaverRegistry {
    public static SaverPair linkStyleSaver;
    public static SaverPair listSaver;
    public static TypedSaver offsetSaver;
    public static Object styleSaver;
    public static Object unitSaver;
}

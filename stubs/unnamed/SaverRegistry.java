package unnamed;

/** Stands in for Compose's text savers (AnnotatedString, list, offset, span style, text unit) (compile-only: what the decompiled code calls; nothing runs it). */
public class SaverRegistry {
    public static final SaverPair linkStyleSaver = new SaverPair();
    public static final SaverPair listSaver = new SaverPair();
    public static final TypedSaver offsetSaver = new TypedSaver();
    public static final SaverPair styleSaver = new SaverPair();
    public static final SaverPair unitSaver = new SaverPair();
}

package unnamed;

/** Stands in for Compose's Arrangement object: Top, Start, End under the callers' names. */
public class Arrangements {
    public static final SpacedArrangement top = new SpacedArrangement(0.0f, null);
    public static final SpacedArrangement TOP = top;
    public static final SpacedArrangement f = top;
    public static final SpacedArrangement start = new SpacedArrangement(0.0f, null);
    public static final SpacedArrangement START = start;
    public static final SpacedArrangement d = start;
    public static final SpacedArrangement end = new SpacedArrangement(0.0f, null);
}

package unnamed;

/** Stands in for Compose's lazy list measurer (its state's layout info) (compile-only: what the decompiled code calls; nothing runs it). */
public class ListMeasurer {
    public State state;

    public static class State {
        public Object layoutInfo;
    }
}

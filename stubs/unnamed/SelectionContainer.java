package unnamed;

/** Stands in for a selection container (its owner's active container and bounds listener) (compile-only: what the decompiled code calls; nothing runs it). */
public class SelectionContainer {
    public BoundsListener boundsListener;
    public Owner owner;

    public interface BoundsListener {
        void onBounds(Rect2 bounds);
    }

    public static class Owner {
        public java.util.concurrent.atomic.AtomicReference active = new java.util.concurrent.atomic.AtomicReference();
    }
}

package unnamed;

/** Stands in for Compose's CrossAxisAlignment (compile-only: what the decompiled code calls; nothing runs it). */
public abstract class CrossAlignment {
    public abstract int crossOffset(int size, int layoutSize, Frame direction);

    /** awaitEachGesture as the shrinker merged it here: no gesture comes, so it returns at once. */
    public static Object awaitGestures(Object scope, GestureHandler block, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}

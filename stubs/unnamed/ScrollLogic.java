package unnamed;

/** Stands in for Compose's ScrollingLogic as a scroll dispatch uses it; nothing scrolls here, so no delta is used. */
public final class ScrollLogic {
    public Object scrollSource;

    public long toOffset(float delta) {
        return 0L;
    }

    public float reverseIfNeeded(float delta) {
        // The delta is never negated here, where Compose's ScrollingLogic negates it when the
        // scroll direction is reversed.
        return delta;
    }

    public float toFloat(long offset) {
        return 0.0f;
    }

    public long dispatchScroll(Object source, long delta, int kind) {
        return 0L;
    }
}

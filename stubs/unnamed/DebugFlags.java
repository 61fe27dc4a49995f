package unnamed;

/**
 * Stands in for Compose's TextRange (a start and an end packed in a long) and its helpers, merged by the shrinker
 * (level and stable are the companion reads the code keeps).
 */
public final class DebugFlags {
    public static final long NONE = 0L;
    public static final int level = 0;
    public static final int stable = 0;

    public final long packed;

    public DebugFlags(long packed) {
        this.packed = packed;
    }

    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) (range & 0xFFFFFFFFL);
    }

    public static boolean isCollapsed(long range) {
        return start(range) == end(range);
    }

    public static boolean sameRange(long a, long b) {
        return a == b;
    }

    public static boolean sameValue(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DebugFlags && ((DebugFlags) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}

package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** Stands in for helpers merged by the shrinker: Compose's Int.sp (n: a TextUnit in sp, packed) and kotlinx.coroutines' SupervisorJob (a). */
public final class pr1 {
    private pr1() {
    }

    public static long n(int sp) {
        return (0x1L << 32) | (Float.floatToRawIntBits(sp) & 0xFFFFFFFFL);
    }

    public static CompletableJob a() {
        return SupervisorKt.SupervisorJob(null);
    }
}

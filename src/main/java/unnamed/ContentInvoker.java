/*
 * Captures the arguments for Icon.b and forwards them, together with the Composer passed as the
 * first argument, each time it is invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final ImageSource composition;
    public final String tag;
    public final UiModifier host;
    public final long seed;
    public final int flags;

    public ContentInvoker(ImageSource composition, String tag, UiModifier host, long seed, int flags) {
        this.composition = composition;
        this.tag = tag;
        this.host = host;
        this.seed = seed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The lowest bit is forced on before merging. For example, flags 6 becomes 7.
        int i = flags | 1;
        int changed = ResultUtils.mergeFlags(i);
        final String str = this.tag;
        final ImageSource source = this.composition;
        final UiModifier composerScope = this.host;
        long j = this.seed;
        Icon.b(source, str, composerScope, j, composer, changed);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}

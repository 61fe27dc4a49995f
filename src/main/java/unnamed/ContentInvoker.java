package unnamed;

import kotlin.Unit;

public final class ContentInvoker implements bj0 {
    public final ImageSource composition;
    public final String tag;
    public final ComposerScope host;
    public final long seed;
    public final int flags;

    public ContentInvoker(ImageSource composition, String tag, ComposerScope host, long seed, int flags) {
        this.composition = composition;
        this.tag = tag;
        this.host = host;
        this.seed = seed;
        this.flags = flags;
    }

    @Override
    public final Object g(Object o, Object o1) {
        uj0 composer = (uj0) o;
        ((Integer) o1).intValue();
        // Bit 1 is always forced on before the flags are merged.
        int i = flags | 1;
        int changed = ResultUtils.mergeFlags(i);
        final String str = this.tag;
        final ImageSource source = this.composition;
        final ComposerScope composerScope = this.host;
        long j = this.seed;
        jp0.b(source, str, composerScope, j, composer, changed);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}

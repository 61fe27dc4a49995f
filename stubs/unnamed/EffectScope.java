package unnamed;

/** Stands in for Compose's DisposableEffectScope: what a DisposableEffect's effect gets (its result is a DisposableResult). */
public final class EffectScope {
    public static final EffectScope INSTANCE = new EffectScope();

    private EffectScope() {
    }
}

package unnamed;

/** Stands in for Compose's DisposableEffectResult: what a DisposableEffect's effect returns, disposed when it leaves. */
public interface DisposableResult {
    void dispose();
}

/*
 * Effect block that returns a disposal callback; when the effect is disposed, the snapshot's store
 * is cleared.
 */
package unnamed;

import kotlin.jvm.functions.Function1;


/** MainContent's DisposableEffect for the screen on top (kind 5): when the screen leaves, its view models are cleared. */
public final class ObserverHandler implements Function1 {
    public final ScreenSnapshot snapshot;

    public ObserverHandler(ScreenSnapshot snapshot, byte kind) {
        this.snapshot = snapshot;
    }

    @Override
    public Object invoke(Object scope) {
        // The method reference reads snapshot.store when invoke runs, so the store cleared is the
        // one held at that moment.
        return (DisposableResult) snapshot.store::clear;
    }
}

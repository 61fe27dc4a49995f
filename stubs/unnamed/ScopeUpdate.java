package unnamed;

/**
 * Stands in for Compose's RecomposeScopeImpl: what endRestartGroup() returns; the caller keeps in it
 * the block that composes the group again (d, block and updateBlock are the names the callers use).
 */
public final class ScopeUpdate {
    public final Composer composer;
    public Object d;
    public Object block;
    public Object updateBlock;

    ScopeUpdate(Composer composer) {
        this.composer = composer;
    }

    public void invalidate() {
        composer.invalidate();
    }

    /** updateScope(block): the same as setting block. */
    public void updateScope(Object block) {
        this.block = block;
    }
}

package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stands in for Compose's ComposableLambdaImpl: a composable lambda whose block is replaced on each
 * composition (update) and run inside a group of its key; the composer is the last but one argument.
 */
public final class ComposableBlock implements Function2, Function3, Function4, ContentBlock, ComposableLambda {
    public final int key;
    private Object block;

    /**
     * The tracked flag is ignored, and update only swaps the block; Compose's tracked lambda also
     * invalidates the scopes that ran its old block.
     */
    public ComposableBlock(int key, boolean tracked, Object block) {
        this.key = key;
        this.block = block;
    }

    /** The block as last given (a Function2, 3 or 4). */
    public Object block() {
        return block;
    }

    public void update(Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Composer) composer).startRestartGroup(key);
        Object result = ((Function2) block).invoke(composer, changed);
        ((Composer) composer).endRestartGroup();
        return result;
    }

    @Override
    public Object invoke(Object a, Object composer, Object changed) {
        ((Composer) composer).startRestartGroup(key);
        Object result = ((Function3) block).invoke(a, composer, changed);
        ((Composer) composer).endRestartGroup();
        return result;
    }

    @Override
    public Object invoke(Object a, Object b, Object composer, Object changed) {
        ((Composer) composer).startRestartGroup(key);
        Object result = ((Function4) block).invoke(a, b, composer, changed);
        ((Composer) composer).endRestartGroup();
        return result;
    }
}

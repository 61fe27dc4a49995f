/*
 * Adapts a three-argument content block to a two-argument call that takes a composer and a
 * changed-flags integer. The kind byte, fixed at construction, chooses one of three ways to render
 * the block. The convenience constructor always selects kind 1.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DispatchingFunction implements Function2 {
    public final byte kind;
    public final Function3 block;

    public DispatchingFunction(Function3 block, int flags, byte kind) {
        this.kind = kind;
        this.block = block;
    }

    public DispatchingFunction(Function3 modifierChain) {
        this.kind = (byte) 1;
        this.block = modifierChain;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        byte kind = this.kind;
        Function3 content = this.block;
        Composer composer = (Composer) composerObj;
        Integer changed = (Integer) changedObj;
        switch (kind) {
            case 0:
                ContentHost.render(content, composer, ResultUtils.changedFlags(439));
                return Unit.INSTANCE;
            case 1:
                int intValue = changed;
                // Bit 0 of changed and a check of whether the low two bits equal 2 decide between
                // running the block and skipping the group. For example, changed = 3 passes 1 and
                // true, while changed = 2 passes 0 and false.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    content.invoke(SharedInstance.instance, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                MiscUtils.renderContent(content, composer, ResultUtils.changedFlags(7));
                return Unit.INSTANCE;
        }
    }
}

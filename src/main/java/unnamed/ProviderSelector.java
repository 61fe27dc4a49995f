/*
 * Supplies one value from the holder's runner on each call, picking the field by the id fixed at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderSelector implements Function0 {
    public final byte id;
    public final ProviderHolder holder;

    public ProviderSelector(ProviderHolder providerHolder, byte id) {
        this.id = id;
        this.holder = providerHolder;
    }

    /** Returns one of the runner's values, chosen by id. */
    @Override
    public final Object invoke() {
        byte b = this.id;
        ProviderHolder providerHolder = this.holder;
        switch (b) {
            case 0:
                return (TextSelectionState) providerHolder.runner.kind;
            case 1:
                return (TextLayoutHolder) providerHolder.runner.first;
            case 2:
                return (PackedTextRange) providerHolder.runner.second;
            // Any id other than 1 or 2 returns kind, the same as id 0; each cast fails if the
            // field holds another type.
            default:
                return (TextSelectionState) providerHolder.runner.kind;
        }
    }
}

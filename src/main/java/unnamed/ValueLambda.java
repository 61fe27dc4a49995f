/*
 * Click handler whose kind picks the action. Kind 0 casts owner to ModelRepository and dismisses
 * the update through its session store. Any other kind sets value, a ChatStateFlow, to owner.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clicks of Home's update banner and of the MCP screen: kind 0 (Later) puts the offered update away until the next
 * check, kind 7 opens the server's edit dialog.
 */
public final class ValueLambda implements Function0 {
    public final Object owner;
    public final Object value;
    public final byte kind;

    public ValueLambda(Object owner, Object value, byte kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every kind other than 0 takes the else branch, so what owner and value must hold depends
        // on kind.
        if (kind == 0) {
            ((ModelRepository) owner).sessionStore.dismissUpdate();
        } else {
            ((ChatStateFlow) value).setValue(owner);
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Stands in for a pointer-input collector launched in a scope: no pointer events come here, so it ends at once. */
public final class MessageCollector implements Function2 {
    public final MessageSource source;
    public final ActionTarget target;
    public final byte kind;

    public MessageCollector(MessageSource source, ActionTarget target, Continuation completion, byte kind) {
        this.source = source;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Returns Unit at once and ignores both arguments, while a Compose pointer-input block
        // suspends awaiting pointer events.
        return Unit.INSTANCE;
    }
}

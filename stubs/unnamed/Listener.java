package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands in for the callback of a remembered activity-result launcher: it hands a result to the current onResult (a state's value). */
public class Listener implements Function1 {
    private final StateHolder onResult;

    public Listener(StateHolder onResult) {
        this.onResult = onResult;
    }

    public void accept(Object result) {
        ((Function1) onResult.getValue()).invoke(result);
    }

    @Override
    public Object invoke(Object result) {
        accept(result);
        return Unit.INSTANCE;
    }
}

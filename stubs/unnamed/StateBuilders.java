package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's produceState: a state the producer writes (it is its receiver), run while its keys stay the same. */
public final class StateBuilders {
    private StateBuilders() {
    }

    public static State produceState(Object initialValue, Object key1, Object key2, Function2 producer, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new MutableState(initialValue);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        Effects.launchedEffect((scope, continuation) -> producer.invoke(state, continuation), composer, java.util.Arrays.asList(key1, key2));
        return state;
    }
}

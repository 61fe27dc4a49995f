/*
 * One class has two roles, set by its constructor. As a Function0 it hides a dialog by writing
 * false to its state flow. As a Function2 it composes a section again with the captured title,
 * tint, content and flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Lambdas merged by the shrinker: with a state (kinds 0, 5, 8, 10-12, 16, 18, 20, 24-26), a dialog button's click that
 * closes the dialog the state shows; with a title, what composes ChatComposables.renderSection again.
 */
public final class SectionLambda implements Function0, Function2 {
    public final ChatStateFlow state;
    public final String title;
    public final long tint;
    public final Object content;
    public final int changed;

    public SectionLambda(ChatStateFlow state, byte kind) {
        this.state = state;
        this.title = null;
        this.tint = 0L;
        this.content = null;
        this.changed = 0;
    }

    public SectionLambda(String title, long tint, Object content, int changed) {
        this.state = null;
        this.title = title;
        this.tint = tint;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Setting bit 0 of the captured flags marks this call as a forced restart of
        // renderSection.
        ChatComposables.renderSection(title, tint, (Function2) content, (Composer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}

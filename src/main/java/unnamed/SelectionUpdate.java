package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Applies one selection change to the SelectionSet at index. Both selections and states must hold
 * an element at that index, or get throws.
 */
public final class SelectionUpdate implements Function0 {
    public final boolean selected;
    public final boolean removeMode;
    public final List selections;
    public final int index;
    public final String value;
    public final List states;

    public SelectionUpdate(boolean selected, boolean removeMode, List selections, int index, String value, List states) {
        this.selected = selected;
        this.removeMode = removeMode;
        this.selections = selections;
        this.index = index;
        this.value = value;
        this.states = states;
    }

    @Override // unnamed.ValueSource
    public final Object invoke() {
        boolean selected = this.selected;
        List selections = this.selections;
        int index = this.index;
        String value = this.value;
        // Selected: the value is added, or removed when removeMode is set, and the other entries
        // are kept. Not selected: the set is cleared to just this value and the matching state is
        // reset to an empty string.
        if (selected) {
            if (removeMode) {
                ((SelectionSet) selections.get(index)).remove(value);
            } else {
                ((SelectionSet) selections.get(index)).add(value);
            }
        } else {
            ((SelectionSet) selections.get(index)).clear();
            ((SelectionSet) selections.get(index)).add(value);
            ((StateHolder) states.get(index)).setValue("");
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles a text change for the question at index. The text is stored in that question's
 * MutableState in answers. For a single-choice question, non-empty text also clears its
 * SelectionSet in selections. Both lists are read with the same index.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Typing an own answer to one of the agent's questions: kept as that question's answer; with single choice it replaces the picked option. */
public final class ValueChangeAction implements Function1 {
    public final List answers;
    public final int index;
    public final boolean multiple;
    public final List selections;

    public ValueChangeAction(List answers, int index, boolean multiple, List selections) {
        this.answers = answers;
        this.index = index;
        this.multiple = multiple;
        this.selections = selections;
    }

    @Override
    public Object invoke(Object text) {
        ((MutableState) answers.get(index)).setValue(text);
        // Empty text leaves the picked option alone, so clearing the field does not wipe a
        // selection.
        if (!multiple && !((String) text).isEmpty()) {
            ((SelectionSet) selections.get(index)).clear();
        }
        return Unit.INSTANCE;
    }
}

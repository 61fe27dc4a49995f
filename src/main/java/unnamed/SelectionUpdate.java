package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click on one of the agent's question options: with multiple choice it toggles the option; with single choice the
 * option becomes the only one picked, and a typed answer of that question is dropped.
 */
public final class SelectionUpdate implements Function0 {
    public final boolean multiple;
    public final boolean selected;
    public final List selections;
    public final int index;
    public final String label;
    public final List answers;

    public SelectionUpdate(boolean multiple, boolean selected, List selections, int index, String label, List answers) {
        this.multiple = multiple;
        this.selected = selected;
        this.selections = selections;
        this.index = index;
        this.label = label;
        this.answers = answers;
    }

    @Override
    public Object invoke() {
        SelectionSet picked = (SelectionSet) selections.get(index);
        if (multiple) {
            if (selected) {
                picked.remove(label);
            } else {
                picked.add(label);
            }
        } else {
            picked.clear();
            picked.add(label);
            ((MutableState) answers.get(index)).setValue("");
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composes the trailing icon of Home's search field from the shared query flow, and shows a clear
 * button only while the query holds non-blank text.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The trailing slot of Home's search field (kind 12): while a query is typed, a button that clears it. */
public final class SearchResultsLambda implements Function2 {
    public final ChatStateFlow query;

    public SearchResultsLambda(List matches, ChatStateFlow query, byte kind) {
        this.query = query;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        boolean typed = !StringUtils.isBlank((String) query.getValue());
        // Each branch has its own group key, so the composer never matches the button's slots
        // against the empty branch when typing starts or stops.
        c.startReplaceGroup(typed ? 1 : 2);
        if (typed) {
            Widgets.iconButton(() -> {
                query.setValue("");
                return Unit.INSTANCE;
            }, null, false, null, null, null, c, 0, 0);
        }
        c.endReplaceGroup();
        return Unit.INSTANCE;
    }
}

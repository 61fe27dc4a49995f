package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** MarkdownRenderer.renderTable's restarts (kinds 0, empty, and 1): the same rows composed again. */
public final class TableRestartLambda implements Function2 {
    public final ArrayList rows;
    public final int changed;

    public TableRestartLambda(ArrayList rows, int changed, byte kind) {
        this.rows = rows;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        MarkdownRenderer.renderTable(rows, (Composer) composer, ResultUtils.updateFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

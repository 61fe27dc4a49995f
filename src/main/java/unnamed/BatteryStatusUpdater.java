/*
 * Callback that fills a JSON object builder with a battery snapshot: an integer "percent" taken
 * from done and total, and a "charging" flag taken from the status code. It then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class BatteryStatusUpdater implements Function1 {
    public final int done;
    public final int total;
    public final int status;

    public BatteryStatusUpdater(int done, int total, int status) {
        this.done = done;
        this.total = total;
        this.status = status;
    }

    @Override // unnamed.ChatListener
    public final Object invoke(Object obj) {
        JsonObjectBuilder rv = (JsonObjectBuilder) obj;
        int i = this.done;
        int total;
        // Percent is -1 when done is negative or total is not positive, which also avoids dividing
        // by zero. Integer division truncates, so done 37 and total 50 give 3700 / 50 = 74, and
        // done 2 of 3 gives 66.
        int i3 = (i >= 0 && (total = this.total) > 0) ? (i * 100) / total : -1;
        ComparisonUtils.putNumber(rv, "percent", i3);
        // Status 2 and 5 are the charging and full battery states
        ComparisonUtils.putFlag(rv, "charging", this.status == 2 || this.status == 5);
        return Unit.INSTANCE;
    }
}

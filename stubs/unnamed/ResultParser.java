package unnamed;

import android.content.Context;
import android.content.Intent;

/** Stands in for AndroidX's ActivityResultContract: the intent for an input, and the output parsed from a result. */
public abstract class ResultParser {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parse(Intent data, int resultCode);

    /** An output known without starting anything, or null. */
    public Object synchronousResult(Context context, Object input) {
        // Null means no known output, so a known null output cannot be given, unlike AndroidX's
        // SynchronousResult wrapper.
        return null;
    }
}

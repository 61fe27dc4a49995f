package unnamed;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

/**
 * The app's capture-free zero-argument lambdas, picked by kind. Kind 27 builds the process's
 * shared HTTP client.
 */
public final class SharedLambda implements Function0 {
    public final byte kind;

    public SharedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                return new OkHttpClient();
        }
    }
}

/*
 * Builds the list of main-dispatcher factory providers once, at class load. Here that is a single
 * Android factory, whose iterator passes through single-use sequences before being collected into
 * a list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class ProviderRegistry {
    public static final List providers;

    // Providers are registered statically and collected the way a service lookup would collect them.
    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the providers is reported as a service configuration
            // error that keeps the cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        iterator.getClass();
        SourceSequence sequence = new SourceSequence(iterator, (byte) 2);
        // ConstrainedOnceSequence allows only one iteration, and toList uses it up here.
        providers = SequencesKt.toList(new ConstrainedOnceSequence(sequence));
    }
}

/*
 * Static fields that copy the references once when the class loads, so they are the very objects
 * in InstallSignals, not snapshots of their values.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.flow.MutableStateFlow;

/** InstallSignals under the name InstallApkCoroutine uses (alias holder): the same flag and status flow. */
public final class InstallState {
    private InstallState() {
    }

    public static final AtomicBoolean installing = InstallSignals.installing;
    public static final MutableStateFlow statusFlow = InstallSignals.statusFlow;
}

package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.CloseGuard;

import java.util.ArrayList;
import java.util.logging.Level;
import kotlin.collections.CollectionsKt;

public final class ResourceLeakChecker extends PlatformBase {
    public Context context;
    public final ArrayList validators;

    public ResourceLeakChecker() {
        ArrayList candidates;
        AndroidAdapter newestAdapter = Build.VERSION.SDK_INT >= 37 ? new AndroidAdapter((byte) 1) : null;
        int index = 0;
        // Null candidates are dropped; the newest adapter is only a candidate on SDK 37 and up.
        candidates = CollectionsKt.listOfNotNull(new TlsAdapter[]{newestAdapter, new AndroidAdapter((byte) 0), new DeferredAdapter(PrimaryAdapters.factory), new DeferredAdapter(SecondaryAdapters.factory), new DeferredAdapter(FallbackAdapters.factory)});
        ArrayList arrayList = new ArrayList();
        int size = candidates.size();
        while (index < size) {
            Object candidate = candidates.get(index);
            index++;
            // Only supported adapters are kept, in priority order.
            if (((TlsAdapter) candidate).isSupported()) {
                arrayList.add(candidate);
            }
        }
        this.validators = arrayList;
    }

    /**
     * On SDK 30 and up this returns a platform guard; below that, a throwable capturing the call
     * site only when fine logging is on, otherwise null.
     */
    public final Object createCloseGuard() {
        if (Build.VERSION.SDK_INT >= 30) {
            CloseGuard closeGuard = new CloseGuard();
            closeGuard.open("response.body().close()");
            return closeGuard;
        }
        if (PlatformBase.logger.isLoggable(Level.FINE)) {
            return new Throwable("response.body().close()");
        }
        return null;
    }
}

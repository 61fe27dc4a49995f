/*
 * An OkHttp Android platform that, on construction, keeps the socket adapters usable on this
 * device. It also hands out close guards that flag response bodies left unclosed. Candidates are
 * listed in a fixed order, and only those reporting support are kept in validators, in that same
 * order.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.CloseGuard;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import kotlin.collections.CollectionsKt;
import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.platform.android.StandardAndroidSocketAdapter;

public final class ResourceLeakChecker extends Platform {
    public Context context;
    public final ArrayList validators;

    public ResourceLeakChecker() {
        List candidates;
        // The first candidate is built only on SDK 37 or later. Below that it is null, and
        // listOfNotNull drops it.
        SocketAdapter newestAdapter = Build.VERSION.SDK_INT >= 37 ? Android10SocketAdapter.Companion.buildIfSupported() : null;
        int index = 0;
        // The deferred adapters wrap factories for the Play, Conscrypt and BouncyCastle providers.
        candidates = CollectionsKt.listOfNotNull(new SocketAdapter[]{newestAdapter, StandardAndroidSocketAdapter.Companion.buildIfSupported("com.android.org.conscrypt"), new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()), new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()), new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())});
        ArrayList arrayList = new ArrayList();
        int size = candidates.size();
        while (index < size) {
            Object candidate = candidates.get(index);
            index++;
            if (((SocketAdapter) candidate).isSupported()) {
                arrayList.add(candidate);
            }
        }
        this.validators = arrayList;
    }

    public final Object createCloseGuard() {
        // From API 30 a platform CloseGuard is opened with the hint text. Below that, a Throwable
        // captures the creating stack only when FINE logging is on for the OkHttpClient logger;
        // otherwise null means no tracking.
        if (Build.VERSION.SDK_INT >= 30) {
            CloseGuard closeGuard = new CloseGuard();
            closeGuard.open("response.body().close()");
            return closeGuard;
        }
        // okhttp's platform logger (the base keeps its own private).
        if (java.util.logging.Logger.getLogger(OkHttpClient.class.getName()).isLoggable(Level.FINE)) {
            return new Throwable("response.body().close()");
        }
        return null;
    }
}

/*
 * Runs as a coroutine body that builds the app's lazy container on first use and returns the
 * bootstrapper's health verdict directly as its result.
 */
package unnamed;

import dev.fox.opencode.FoxApp;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The Settings screen's health check of the installed rootfs (run on the IO dispatcher): whether every check passed. */
public final class ServerCheckTask implements Function2 {
    public final FoxApp app;

    public ServerCheckTask(FoxApp app, Continuation completion) {
        this.app = app;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ModelRepository) app.containerLazy.getValue()).bootstrapper.checkServerHealth();
    }
}

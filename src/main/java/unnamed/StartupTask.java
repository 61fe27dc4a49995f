package unnamed;

import android.util.Log;

import dev.fox.opencode.bootstrap.BootstrapService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The work the main process does when the app starts (kind 1): works out the setup's state,
 * resumes a setup that was cut short, puts the bundled model catalog in place (refreshed from its
 * download host once a day) and checks for an app update.
 */
public final class StartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ModelRepository container;
    public final byte kind;
    public int label;

    public StartupTask(ModelRepository container, Continuation completion, byte kind) {
        super(2, completion);
        this.container = container;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartupTask(container, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartupTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                Bootstrapper bootstrapper = container.bootstrapper;
                bootstrapper.refresh();
                if (bootstrapper.loadState().getInProgress() != null) {
                    BootstrapService.start(container.app);
                }
                try {
                    container.catalog.ensureBundledCatalog();
                    // At most once a day (the catalogue's own check); a failed download keeps the catalogue there is.
                    container.catalog.refreshCatalog(container.app.getScope(), false);
                } catch (Throwable e) {
                    Log.w("Fox.app", "model catalog not refreshed: " + e);
                }
                label = 1;
                Object checked = container.sessionStore.checkForUpdate(this);
                if (checked == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return checked;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}

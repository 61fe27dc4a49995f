package unnamed;

import android.content.Context;

import dev.fox.opencode.bootstrap.BootstrapService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The app's setup coroutines, picked by kind: 2 runs the setup again once the Android SDK licence
 * is accepted (the optional layer is now wanted) and clears the container's loading flag; 4
 * collects a flow into a collector (a flow step run in another context).
 */
public final class UpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final byte kind;
    public int label;

    public UpdateCoroutine(Object first, Object second, Continuation completion, byte kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateCoroutine(first, second, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind == 2) {
            ModelRepository container = (ModelRepository) first;
            BootstrapService.start((Context) second);
            container.loadingState.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        if (label == 0) {
            label = 1;
            Object collected = ((Flow) first).collect((FlowCollector) second, this);
            if (collected == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return collected;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs one coroutine body that calls host.serverManager.completeCallback with name, level and the
 * trimmed current text of input, and returns that call's result, or Boolean.FALSE if it throws.
 * invoke builds a fresh instance through create, which copies the four captured values and stores
 * the scope, and then runs invokeSuspend with Unit; the body has no suspension point, so it
 * finishes within that one call.
 */
package unnamed;

import kotlin.Result.Failure;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadPageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ModelRepository host;
    public final String level;
    public final ChatStateFlow input;
    public final int name;

    public LoadPageContinuation(ModelRepository modelRepository, String str, int i, ChatStateFlow chatStateFlow, Continuation continuation) {
        super(2, continuation);
        this.host = modelRepository;
        this.level = str;
        this.name = i;
        this.input = chatStateFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((LoadPageContinuation) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChatStateFlow chatStateFlow = this.input;
        LoadPageContinuation loadPageContinuation = new LoadPageContinuation(this.host, this.level, this.name, chatStateFlow, continuation);
        loadPageContinuation.scope = obj;
        return loadPageContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Rethrows at once if the value the coroutine was resumed with is a failure, before any
        // work starts.
        ResultUtils.throwOnFailure(obj);
        Object fetched;
        try {
            fetched = this.host.serverManager.completeCallback(this.name, this.level, StringUtils.trim((String) this.input.getValue()).toString());
        } catch (Throwable e) {
            fetched = new Failure(e);
        }
        if (true ^ (fetched instanceof Failure)) {
            return fetched;
        }
        return Boolean.FALSE;
    }
}

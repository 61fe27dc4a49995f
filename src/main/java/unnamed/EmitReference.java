/*
 * Function reference to FlowCollector.emit, exposed as a three-argument function that takes the
 * collector, the value to emit and a continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitReference extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance. The arity 3, the owner class and the JVM signature string describe
     * the referenced emit method for Kotlin's function-reference machinery.
     */
    public static final EmitReference EMIT_REFERENCE = new EmitReference(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ((FlowCollector) obj).emit(obj2, (Continuation) obj3);
    }
}

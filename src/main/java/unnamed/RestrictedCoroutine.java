/*
 * Base continuation for coroutines with restricted suspension: the constructor accepts a null
 * completion or one whose context is EmptyCoroutineContext, and getContext always returns
 * EmptyCoroutineContext.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedCoroutine extends BaseContinuationImpl {
   public RestrictedCoroutine(Continuation completion) {
      super(completion);
      // Any other context is passed to reportRestricted, and the constructor then throws.
      if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
         ErrorReporter.reportRestricted("Coroutines with restricted suspension must have EmptyCoroutineContext");
         throw null;
      }

   }

   @Override
   public final CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }
}

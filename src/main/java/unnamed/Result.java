/*
 * Boxed outcome holding either a success value or a kotlin Result.Failure. The two cases are told
 * apart only by whether the stored value is a Failure.
 */
package unnamed;

import java.io.Serializable;
import kotlin.Result.Failure;

public final class Result implements Serializable {

    public final Object value;

    public Result(Object obj) {
        this.value = obj;
    }

    /**
     * Works on a raw stored value. It returns the failure's exception, or null for any success
     * value, including a null success.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof Failure) {
            return ((Failure) obj).toString();
        }
        // Success values print as Success(value), for example Success(42).
        return "Success(" + obj + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Result) && Intrinsics.areEqual(this.value, ((Result) obj).value);
    }

    @Override
    public final int hashCode() {
        // A null success value hashes to 0.
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }
}

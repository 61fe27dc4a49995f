/*
 * Three static helpers: areEqual forwards to Kotlin's null-aware equality, uninitializedProperty
 * throws Kotlin's lateinit access exception naming the property, and fail always throws
 * IllegalStateException.
 */
package unnamed;

/**
 * Helpers merged into one class by the shrinker; here kotlin.jvm.internal.Intrinsics' equality
 * and lateinit checks.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static void uninitializedProperty(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // Compose's composeImmediateRuntimeError, merged here too.
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

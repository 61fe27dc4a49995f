package unnamed

import kotlin.jvm.internal.Ref

/*
 * Second names that first-commit Kotlin files give kotlin's own members, kept as extension properties so their
 * lines stay as they were: a Ref.ObjectRef's element (ChatStreamSuspendLambda) is read and written as `state`; the element of a Ref.FloatRef
 * (FlingAnimation, CoroutineHelpers) and of a Ref.LongRef (ChatStreamSuspendLambda) is read as `value`.
 */
var Ref.ObjectRef<Any?>.state: Any?
    get() = element
    set(value) {
        element = value
    }

var Ref.FloatRef.value: Float
    get() = element
    set(value) {
        element = value
    }

val Ref.LongRef.value: Long
    get() = element

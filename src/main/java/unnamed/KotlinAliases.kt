package unnamed

import kotlin.jvm.internal.Ref

/*
 * Second names that first-commit Kotlin files give kotlin's own types and members, kept as typealiases
 * and extension properties so their lines stay as they were: ChatViewModel2 is a Ref.ObjectRef
 * (ChatStreamSuspendLambda), its element read and written as `state`; the element of a Ref.FloatRef
 * (FlingAnimation, CoroutineHelpers) and of a Ref.LongRef (ChatStreamSuspendLambda) is read as `value`.
 */
typealias ChatViewModel2 = Ref.ObjectRef<Any?>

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

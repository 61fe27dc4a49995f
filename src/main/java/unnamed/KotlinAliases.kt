package unnamed

import kotlin.jvm.internal.Ref

/*
 * Second names that first-commit Kotlin files give kotlin's own types, kept as typealiases so their
 * lines stay as they were: ChatViewModel2 is a Ref.ObjectRef (ChatStreamSuspendLambda), its element
 * read and written as `state`.
 */
typealias ChatViewModel2 = Ref.ObjectRef<Any?>

var Ref.ObjectRef<Any?>.state: Any?
    get() = element
    set(value) {
        element = value
    }

// Kotlin-only second names of Compose stand-ins (the same type under the name a Kotlin file gives it).
package unnamed

/** Modifier. */
typealias Modifier = UiModifier

/** MutableState. */
typealias MutableStateHolder = MutableState

/** Modifier as the dispatch code names it, and Modifier.then as it calls it. */
typealias ComposerScope = UiModifier
fun UiModifier.combine(other: UiModifier): UiModifier = then(other)

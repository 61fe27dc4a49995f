// Kotlin-only second names of Compose stand-ins (the same type under the name a Kotlin file gives it).
package unnamed

/** Modifier. */
typealias Modifier = UiModifier

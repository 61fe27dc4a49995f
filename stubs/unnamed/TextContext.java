package unnamed;

/** Stands in for Compose's TextDelegate (LegacyTextFieldState) (compile-only: what the decompiled code calls; nothing runs it). */
public class TextContext {
}

package unnamed;

/** Stands in for an accessibility delegate a wrapper hands on to (compile-only: what the decompiled code calls; nothing runs it). */
public class AccessibilityController {
}

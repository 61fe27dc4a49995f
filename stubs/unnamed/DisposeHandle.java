package unnamed;

/** Stands in for Compose's DisposableEffectResult lambda (compile-only: what the decompiled code calls; nothing runs it). */
public class DisposeHandle {
    public DisposeHandle(Object a0, byte a1) {
    }
}

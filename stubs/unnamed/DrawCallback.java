package unnamed;

/** Stands in for AndroidX's OneShotPreDrawListener runnable (compile-only: what the decompiled code calls; nothing runs it). */
public interface DrawCallback extends Runnable {
}

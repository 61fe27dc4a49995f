package unnamed;

/** Stands in for AndroidX's ViewTreeLifecycleOwner/LifecycleOwner (compile-only: what the decompiled code calls; nothing runs it). */
public class TreeLifecycleOwner {
}

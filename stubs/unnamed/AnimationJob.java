package unnamed;

/** Stands in for Compose's animation job/node (compile-only: what the decompiled code calls; nothing runs it). */
public class AnimationJob {
    public void cancel() { }
}

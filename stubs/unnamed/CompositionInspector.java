package unnamed;

/** Stands in for Compose's lambda capture (TaskRunner) (compile-only: what the decompiled code calls; nothing runs it). */
public class CompositionInspector {
    public Composer composer;
}

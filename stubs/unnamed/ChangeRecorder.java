package unnamed;

/** Stands in for Compose's ComposerChangeListWriter (compile-only: what the decompiled code calls; nothing runs it). */
public class ChangeRecorder {
    public ChangeBuffer changes;
    public boolean enabled;
}

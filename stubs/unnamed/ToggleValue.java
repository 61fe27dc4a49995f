package unnamed;

/** Stands in for Compose's ToggleableState.On (compile-only: what the decompiled code calls; nothing runs it). */
public class ToggleValue {
    /**
     * Only On exists here; ToggleableState also has Off and Indeterminate.
     */
    public static final ToggleValue on = new ToggleValue();
}

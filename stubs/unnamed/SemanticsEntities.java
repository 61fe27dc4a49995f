package unnamed;

/** Stands in for Compose's SemanticsConfiguration (compile-only: what the decompiled code calls; nothing runs it). */
public class SemanticsEntities {
    public SemanticsPropertyMap properties;
    /** Its map under the name the semantics node reads, whether it merges or clears its descendants, a copy and a merge. */
    public SemanticsPropertyMap props = properties;
    public boolean isMergingSemantics;
    public boolean isClearingSemantics;
    /**
     * The same object is returned here, not a new configuration as in Compose, so a change made to
     * the copy shows in the original too.
     */
    public SemanticsEntities copy() { return this; }
    public void mergeChild(SemanticsEntities child) { }
}

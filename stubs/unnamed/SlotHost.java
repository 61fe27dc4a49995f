package unnamed;

/** Stands in for Compose's subcomposition state of a SubcomposeLayout (ActionTask 13: its per-node slot scopes). */
public class SlotHost {
    public SemanticsPropertyMap scopes;
}

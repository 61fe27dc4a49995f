package unnamed;

/** Stands in for a Compose value with a primary and an alternate choice (ValueSetterAction 3 stores the one in use). */
public final class DualValue {
    public boolean useAlternate;
    public Object primary;
    public Object alternate;
}

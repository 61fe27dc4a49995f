package unnamed;

/** Stands in for the scope of material3's dialog content (c is read by the callers). */
public final class vz {
    public Object c;
}

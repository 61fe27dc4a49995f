package unnamed;

/** Stands in for the holder of a remembered activity-result launcher (its current launcher). */
public class Holder {
    public Object value;
}

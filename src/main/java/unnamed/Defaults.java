package unnamed;

public abstract class Defaults {
    /**
     * Shared LongMap built with 0, used where no padding applies.
     */
    public static final LongMap zeroPadding = new LongMap(0);
}

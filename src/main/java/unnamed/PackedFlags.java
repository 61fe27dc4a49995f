package unnamed;

/**
 * Index (capped at 1023) in bits 50 and up, lower 50 bits all set.
 */
public abstract class PackedFlags {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Math.min(0, 1023) is 0, so the index bits are zero and only the low 50 bits are set.
     */
    public static final long DEFAULT_PACKED = (((long) Math.min(0, 1023)) << 50) | ((1L << 50) - 1);
}

package unnamed;

public final class CorruptDataException extends po2
{
    /**
     * The no-argument form uses a fixed message about corrupt compressed data.
     */
    public CorruptDataException() {
        super("Compressed data is corrupt");
    }
    
    public CorruptDataException(final String s) {
        super(s);
    }
}

package unnamed;

/** Stands in for Compose foundation's text context menu item ids (cut, copy, paste, select all, autofill), as ActionLambda 16 names them. */
public final class Checks {
    public static final int CUT_ID = 0;
    public static final int COPY_ID = 1;
    public static final int PASTE_ID = 2;
    public static final int SELECT_ALL_ID = 3;
    public static final int AUTOFILL_ID = 4;

    private Checks() {
    }
}

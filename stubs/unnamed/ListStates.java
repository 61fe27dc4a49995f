package unnamed;

/** Stands in for Compose's rememberLazyListState. */
public final class ListStates {
    private ListStates() {
    }

    public static ListState remember(Composer composer) {
        // Uses plain remember, so unlike rememberLazyListState nothing survives saved state.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new ListState();
            composer.updateRememberedValue(remembered);
        }
        return (ListState) remembered;
    }
}

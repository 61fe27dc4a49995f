package unnamed;

/** Labels of the update banner and of the GitHub token field (composable singletons); their texts are not in the sources. */
public final class ScreenSlots {
    public static final ComposableBlock laterLabel = new ComposableBlock(-617244507, false, new StatusBlock(null, (byte) 0));
    public static final ComposableBlock skipLabel = new ComposableBlock(-617244508, false, new StatusBlock(null, (byte) 0));
    public static final ComposableBlock installLabel = new ComposableBlock(-617244509, false, new StatusBlock(null, (byte) 0));
    public static final ComposableBlock tokenLabel = new ComposableBlock(-617244510, false, new StatusBlock(null, (byte) 0));
    public static final ComposableBlock tokenPlaceholder = new ComposableBlock(-617244511, false, new StatusBlock(null, (byte) 0));
    public static final ComposableBlock tokenHelpLabel = new ComposableBlock(-617244512, false, new StatusBlock(null, (byte) 0));

    private ScreenSlots() {
    }
}

package unnamed;

/** Labels of the MCP servers' rows and of a question's answer button (composable singletons); confirmLabel's and deleteIcon's texts are not in the sources. */
public final class IconSlots {
    public static final ComposableBlock editLabel = new ComposableBlock(-1118120123, false, new ButtonDialogContent((byte) 22));
    public static final ComposableBlock deleteIcon = new ComposableBlock(-1118120124, false, new StatusBlock(null, (byte) 0));
    public static final ComposableBlock confirmLabel = new ComposableBlock(-1118120125, false, new StatusBlock(null, (byte) 0));

    private IconSlots() {
    }
}

package unnamed;

public abstract class Defaults {
    /**
     * Shared LongMap built with 0, used where no padding applies.
     */
    public static final LongMap zeroPadding = new LongMap(0);

    // Slots of StateContentLambda's field and dialog buttons (the app's, merged into this class; nothing builds those
    // kinds): the field's label is not in the sources.
    public static final ComposableBlock Trailing = null;
    public static final ComposableBlock downArrow = new ComposableBlock(1951390812, false, new ButtonLabel(dev.fox.opencode.R.string.ok));
    public static final ComposableBlock saveContent = new ComposableBlock(1951390813, false, new ButtonDialogContent((byte) 21));
}

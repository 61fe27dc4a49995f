/*
 * Holds one ComposableBlock, built once when the class loads around ButtonDialogContent kind 27;
 * the private constructor leaves the class static-only.
 */
package unnamed;

/** The label of the screen-control warning's confirm button (a composable singleton). */
public final class ChatSlots {
    public static final ComposableBlock actionLabel = new ComposableBlock(1512097963, false, new ButtonDialogContent((byte) 27));

    private ChatSlots() {
    }
}

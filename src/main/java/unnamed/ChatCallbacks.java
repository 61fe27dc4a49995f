/*
 * Callbacks for selecting a chat event with its arguments, or dismissing.
 */
package unnamed;

public interface ChatCallbacks extends LifecycleCallbacks {
    void onSelect(ChatEvent modelDetails, ChatArgs context);

    void onDismiss();
}

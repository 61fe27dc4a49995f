package unnamed;

/** Stands in for the Compose helper SwitchTask 2 calls on an animated scale (no kind-2 SwitchTask is made: nothing to do). */
public final class ChatUtils {
    private ChatUtils() {
    }

    public static void flush(ChatController controller) {
    }
}

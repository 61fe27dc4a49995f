package unnamed;

/** ComposeUiNode.Companion as ChatComposables names it: ComposeDefaults. */
public final class UiNodes {
    private UiNodes() {
    }

    public static final ComposeDefaults factory = ComposeDefaults.INSTANCE;
}

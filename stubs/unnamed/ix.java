package unnamed;

/** ComposeUiNode (its Companion c) as ByteSwitchedFunction and MarkdownRenderer name it: ComposeDefaults. */
public final class ix {
    private ix() {
    }

    public static final ComposeDefaults c = ComposeDefaults.INSTANCE;
}

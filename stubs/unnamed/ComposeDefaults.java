package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's ComposeUiNode.Companion (INSTANCE, companion, c and the like) and its Constructor (constructor, factory). */
public final class ComposeDefaults {
    public static final ComposeDefaults INSTANCE = new ComposeDefaults();
    public static final ComposeDefaults companion = INSTANCE;
    public static final ComposeDefaults c = INSTANCE;
    public static final ComposeDefaults COMPANION = INSTANCE;
    public static final ComposeDefaults Companion = INSTANCE;
    public static final ComposeDefaults defaults = INSTANCE;
    public static final ComposeDefaults nodeCompanion = INSTANCE;
    public static final Function0 constructor = LayoutNode.CONSTRUCTOR;
    public static final Function0 factory = constructor;

    private ComposeDefaults() {
    }
}

/*
 * Collects composable entry points and small Compose helpers. The screen functions forward
 * unchanged to ScreenViews, render lays out one chat row, and getView keeps one platform view
 * holder per layout node. Two static ComposableBlocks hold reusable content: an edit dialog's and
 * the delete icon that render's button shows. The collection helpers forward to Kotlin's
 * CollectionToArray.
 */
package unnamed;

import dev.fox.opencode.R;
import dev.fox.opencode.chat.ChatMeta;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Members the shrinker merged into one class: the app's Home, Files and Preview screens (ScreenViews holds them), Home's parts, Compose's DisposableEffect, Canvas and a pointer-input modifier. */
public final class NodeViews {
    public static final ComposableBlock editContent = new ComposableBlock(-1906536654, false, new ButtonDialogContent((byte) 22));
    public static final ComposableBlock deleteIcon = new ComposableBlock(-1906536655, false, new ButtonLabel(R.string.chat_39));

    private NodeViews() {
    }

    public static void listScreen(ModelRepository model, Function1 onNavigate, Composer composer, int changed) {
        ScreenViews.listScreen(model, onNavigate, composer, changed);
    }

    public static void sessionScreen(ModelRepository model, String path, Function0 onBack, Composer composer, int changed) {
        ScreenViews.sessionScreen(model, path, onBack, composer, changed);
    }

    /**
     * Forwards the port and the back callback unchanged to ScreenViews.stepScreen.
     */
    public static void stepScreen(int port, Function0 onBack, Composer composer, int changed) {
        ScreenViews.stepScreen(port, onBack, composer, changed);
    }

    /** Compose's Canvas (DispatchLambda2 0): the stand-in draws nothing, so it only compiles. */
    public static void drawContent(int changed, Function1 onDraw, Composer composer, UiModifier modifier) {
    }

    /** Compose's DisposableEffect. */
    public static void installBackHandler(Object key, Function1 effect, Composer composer) {
        // Forwards to Effects.disposableEffect, so when effect runs for key and when it is
        // disposed follows that function's rules.
        Effects.disposableEffect(key, effect, composer);
    }

    /** A pointer-input modifier (the handler gets the node's pointer events; the stand-in has none to give). */
    public static UiModifier withHandler(UiModifier modifier, Function1 handler) {
        // Returns modifier as given, so handler is not called from here.
        return modifier;
    }

    public static void settingsHeader(ModelRepository model, Composer composer, int changed) {
        ScreenViews.settingsHeader(model, composer, changed);
    }

    /** Home's row of a chat: its title, its runtime's state in its colour and its size; a click opens it, its button picks it for the delete dialog. */
    public static void render(ChatMeta chat, String status, long statusColor, long sizeBytes, ClickAction onOpen, ClickAction onPick, Composer composer, int changed) {
        // Opens a layout node whose modifier makes the whole row clickable with onOpen;
        // LayoutNode.finish at the end must close it.
        LayoutNode.begin(composer, -1906536653, null, Clickable.clickable(ModifierCompanion.INSTANCE, false, null, onOpen, 15));
        // A blank title falls back to the chat_7 string resource, so an untitled chat still shows
        // a label.
        Text.text(StringUtils.isBlank(chat.getTitle()) ? AppContext.getString(R.string.chat_7) : chat.getTitle(), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        // The status text takes the colour the caller passes as statusColor.
        Text.text(status, null, statusColor, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
        // The replace group's key differs by branch, 1 with a size and 2 without, so the optional
        // text's slots do not mix with the other branch; a negative sizeBytes such as -1 shows no
        // size.
        composer.startReplaceGroup(sizeBytes >= 0 ? 1 : 2);
        if (sizeBytes >= 0) {
            // formatBytes turns the non-negative byte count into display text.
            Text.text(IconButtons.formatBytes(sizeBytes), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        composer.endReplaceGroup();
        // The pick button shows deleteIcon and calls onPick.
        IconActions.iconButton(onPick, null, false, null, null, deleteIcon, composer, 0, 4);
        LayoutNode.finish(composer);
    }

    /**
     * Weak keys let a node's holder be dropped once the node itself is no longer reachable.
     */
    private static final java.util.WeakHashMap<LayoutNode, ViewFactoryHolder> views = new java.util.WeakHashMap<>();

    /** The platform view an AndroidView's node hosts (ComposeLambdaDispatcher 0-6 set its properties). */
    public static ViewFactoryHolder getView(LayoutNode node) {
        // computeIfAbsent makes a holder on the first request for a node and returns that same
        // holder afterwards.
        return views.computeIfAbsent(node, key -> new ViewFactoryHolder(ColorVisionUtil.appContext));
    }

    // kotlin's CollectionToArray (a collection's toArray), merged here too.
    public static Object[] toArrayOf(java.util.Collection collection) {
        // Copies the collection's elements into a new Object array.
        return kotlin.jvm.internal.CollectionToArray.toArray(collection);
    }

    public static Object[] toArrayInto(java.util.Collection collection, Object[] array) {
        // Follows Collection.toArray(T[]): array is filled when large enough, otherwise a new
        // array of its type is made.
        return kotlin.jvm.internal.CollectionToArray.toArray(collection, array);
    }
}

package unnamed;

/**
 * Stands in for helpers merged into one class by the shrinker: Compose's materializeModifier
 * (composed modifiers are plain here, so the modifier is kept as it is), MaterialTheme's
 * colorScheme and typography, viewModelScope and kotlinx.coroutines' runBlocking.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** Drops what a detached insets node kept for its children (nothing is kept here). */
    public static void clearCaches(KeyEventNode node) {
    }

    public static UiModifier materializeModifier(Composer composer, UiModifier modifier) {
        // The modifier comes back unchanged, where Compose's materializeModifier runs the
        // factories of composed modifiers and returns the chain they build.
        return modifier;
    }

    public static UiModifier materialize(Composer composer, UiModifier modifier) {
        return modifier;
    }

    public static UiModifier composedModifier(Composer composer, UiModifier modifier) {
        return modifier;
    }

    public static UiModifier F(Composer composer, UiModifier modifier) {
        return modifier;
    }

    public static ColorScheme colors(Composer composer) {
        return (ColorScheme) composer.consume(LocalColorScheme.a);
    }

    public static TypeScale typography(Composer composer) {
        return (TypeScale) composer.consume(LocalTypeScale.a);
    }

    /** lifecycle-viewmodel's viewModelScope. */
    public static kotlinx.coroutines.CoroutineScope getViewModelScope(Object viewModel) {
        return ViewModelStore.scopeOf(viewModel);
    }

    /** kotlinx.coroutines' runBlocking, merged into this class. */
    public static Object runBlocking(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
    }

    // The app's members of this merged class: the setup screen's button labels (their texts are not in the sources).
    public static final ComposableBlock motionSpec7 = label(-1690218877, dev.fox.opencode.R.string.setup_btn_wait_wifi);
    public static final ComposableBlock motionSpec8 = label(-1690218878, dev.fox.opencode.R.string.setup_btn_download);
    public static final ComposableBlock motionSpec9 = label(-1690218879, dev.fox.opencode.R.string.setup_btn_skip);
    public static final ComposableBlock motionSpec10 = label(-1690218880, dev.fox.opencode.R.string.setup_btn_resume);
    public static final ComposableBlock motionSpec11 = label(-1690218881, dev.fox.opencode.R.string.ctl_open_settings);
    public static final ComposableBlock motionSpec12 = label(-1690218882, dev.fox.opencode.R.string.setup_btn_mobile_data);
    public static final ComposableBlock motionSpec13 = label(-1690218883, dev.fox.opencode.R.string.setup_btn_network);
    public static final ComposableBlock motionSpec14 = label(-1690218884, dev.fox.opencode.R.string.setup_btn_free_space);
    public static final ComposableBlock motionSpec15 = label(-1690218885, dev.fox.opencode.R.string.chat_30);
    public static final ComposableBlock motionSpec16 = label(-1690218886, dev.fox.opencode.R.string.setup_btn_skip);
    public static final ComposableBlock motionSpec17 = label(-1690218887, dev.fox.opencode.R.string.setup_btn_continue);

    private static ComposableBlock label(int key, int textId) {
        return new ComposableBlock(key, false, new ButtonLabel(textId));
    }

    /** androidx.collection's binarySearch over the first size keys. */
    public static int binarySearchInts(int[] keys, int size, int key) {
        return java.util.Arrays.binarySearch(keys, 0, size, key);
    }

    // The app's Providers and Storage screens under the names MainContent calls them by (ScreenViews holds them).
    public static void providerSettingsContent(ModelRepository model, kotlin.jvm.functions.Function0 onBack, Composer composer, int changed) {
        ScreenViews.providerSettingsContent(model, onBack, composer, changed);
    }

    public static void storeSectionContent(ModelRepository model, kotlin.jvm.functions.Function0 onBack, Composer composer, int changed) {
        ScreenViews.storeSectionContent(model, onBack, composer, changed);
    }

    /** The model ids a provider of one's own key offers (CloneRootfsTask 7): GET baseUrl/models, the ids of its data. */
    public static java.util.List fetchModelIds(ModelRepository model, String baseUrl, String apiKey) throws Exception {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(baseUrl + "/models");
        if (apiKey != null && !apiKey.isEmpty()) {
            request.header("Authorization", "Bearer " + apiKey);
        }
        try (okhttp3.Response response = model.app.getScope().newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            kotlinx.serialization.json.JsonElement data = kotlinx.serialization.json.JsonElementKt.getJsonObject(
                    kotlinx.serialization.json.Json.Default.parseToJsonElement(response.body().string())).get("data");
            java.util.List ids = new java.util.ArrayList();
            for (kotlinx.serialization.json.JsonElement item : kotlinx.serialization.json.JsonElementKt.getJsonArray(data)) {
                ids.add(kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(kotlinx.serialization.json.JsonElementKt.getJsonObject(item).get("id")).getContent());
            }
            return ids;
        }
    }

    /** kotlinx's Channel() with its defaults (a rendezvous channel), as Defaults3 names it. */
    public static kotlinx.coroutines.channels.Channel createDebouncer$default(int capacity, Object overflow, int mask) {
        // Overflow and mask are ignored: capacity is passed as given and overflow is always
        // SUSPEND, where a Kotlin default helper puts in the defaults only for arguments whose
        // mask bit is set.
        return kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }
}

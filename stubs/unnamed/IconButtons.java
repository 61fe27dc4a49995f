package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Helpers merged into one class by the shrinker: kotlinx.coroutines' MutableStateFlow factory,
 * material3's TextButton, Button, Dialog, Scaffold with a top bar and CircularProgressIndicator,
 * kotlin's indices, the app's icon composable (an "Icon" node showing its description), and the app's byte-size and
 * time formatting.
 */
public final class IconButtons {
    private IconButtons() {
    }

    public static MutableStateFlow MutableStateFlow(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static MutableStateFlow mutableStateFlow(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** A byte count for people: B, KB, MB or GB with one decimal above bytes. */
    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(java.util.Locale.US, "%.1f %s", value, units[unit]);
    }

    /** A date and time for people, in the default locale; a negative time (none known) is a dash. */
    public static String formatTime(long millis) {
        if (millis < 0) return AppContext.getString(dev.fox.opencode.R.string.home_no_time);
        return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT).format(new java.util.Date(millis));
    }

    public static void icon(Object image, long tint, float size, String contentDescription, Composer composer, int changed, int defaults) {
        // The image, tint and size are never used, unlike material3's Icon, which draws the image
        // at that size in the tint.
        LayoutNode node = LayoutNode.begin(composer, -1520312041, "Icon", null);
        node.text = contentDescription;
        LayoutNode.finish(composer);
    }

    public static void IconButton(Object image, long tint, float size, String contentDescription, Composer composer, int changed, int defaults) {
        icon(image, tint, size, contentDescription, composer, changed, defaults);
    }

    public static void textButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Function3 content, Composer composer, int changed, int defaults) {
        // Shape, colors and elevation go unused, unlike material3's TextButton, which draws with
        // them.
        Material.button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void filledButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        // Shape, colors, elevation, border and content padding go unused, unlike material3's
        // Button, which applies them.
        Material.button(onClick, modifier, enabled, content, composer, defaults);
    }

    /** Dialog(onDismissRequest, properties, content). */
    public static void dialog(Function0 onDismiss, Object properties, Function2 content, Composer composer, int changed) {
        // The properties are ignored, unlike material3's Dialog, which reads them for dismissal
        // and window behaviour.
        Material.dialog(onDismiss, composer, content);
    }

    /** A Scaffold whose top bar shows the title and subtitle; the content gets the inner padding. */
    public static void topBarScaffold(String title, String subtitle, Object navigationIcon, Function3 content, Object floatingActionButton, Composer composer, int changed, int defaults) {
        // The navigation icon and floating action button are never shown, unlike material3's
        // Scaffold, which places both.
        Widgets.topBar(title, subtitle, null, null, null, composer, 0, 0);
        // The content always gets zero padding, unlike material3's Scaffold, which passes the
        // space its top bar takes.
        content.invoke(InsetPadding.ZERO, composer, 0);
    }

    public static void Spinner(long color, long trackColor, UiModifier modifier, Composer composer, int changed, int defaults) {
        // The color and track color are ignored, unlike material3's CircularProgressIndicator,
        // which draws with them.
        Material.progress(null, modifier, composer);
    }

    public static kotlin.ranges.IntRange indices(java.util.Collection collection) {
        return kotlin.collections.CollectionsKt.getIndices(collection);
    }

    /** Float.VectorConverter (a TwoWayConverter; nothing converts here). */
    public static final Object floatConverter = new Object();

    // Byte amounts as the app's screens format them (Home's delete message, Storage's rows).
    public static String formatAmount(long bytes) {
        return formatBytes(bytes);
    }

    public static String formatValue(long bytes) {
        return formatBytes(bytes);
    }

    // The app's members of this merged class: the setup's layer rows, the storage screen's lines and dialog labels.

    /** A layer's row in the setup's progress: its name, its progress while it downloads or installs, its size. */
    public static void ItemRow(SetupStep step, Composer composer, int changed) {
        LayoutNode.begin(composer, -1420336573, null, null);
        Text.text(step.name, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        boolean working = step.state == BootstrapTaskState.DOWNLOADING || step.state == BootstrapTaskState.INSTALLING;
        composer.startReplaceGroup(working ? 1 : 2);
        if (working) {
            float done = step.total > 0 ? (float) step.current / step.total : 0f;
            ProgressIndicator.linear((Function0) () -> done, null, 0L, 0L, 0, 0f, null, composer, 0, 0);
        }
        composer.endReplaceGroup();
        Text.text(formatBytes(step.total), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        LayoutNode.finish(composer);
    }

    /** A line of a list of amounts: its label and its value. */
    public static void StatusLine(String label, String value, boolean first, Composer composer, int changed) {
        LayoutNode.begin(composer, -1420336574, null, null);
        Text.text(label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        Text.text(value, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        LayoutNode.finish(composer);
    }

    public static final ComposableBlock confirmContent = new ComposableBlock(-1420336575, false, new ButtonLabel(dev.fox.opencode.R.string.ok));
    public static final ComposableBlock deleteContent = new ComposableBlock(-1420336576, false, new ButtonDialogContent((byte) 16));

    /** An older screen's header row (its restart lambda is ComposeLambda 12, which nothing builds): its two icon buttons. */
    public static void headerRow(MainViewModel viewModel, Function0 onFirst, Function0 onSecond, Composer composer, int changed) {
        LayoutNode.begin(composer, -1420336577, null, null);
        IconActions.iconButton(onFirst, null, false, null, null, new ComposableBlock(-1420336578, false, new ScreenContentLambda((byte) 4)), composer, 0, 4);
        IconActions.iconButton(onSecond, null, false, null, null, new ComposableBlock(-1420336579, false, new ScreenContentLambda((byte) 7)), composer, 0, 4);
        LayoutNode.finish(composer);
    }

    /** A clickable icon-sized box around content (StateContentLambda 2; nothing builds it). */
    public static void IconButton(UiModifier modifier, Function2 content, Composer composer, int changed) {
        LayoutNode.begin(composer, -1420336580, null, modifier);
        content.invoke(composer, 0);
        LayoutNode.finish(composer);
    }

    // The app's Setup and Bridge screens under the names MainContent calls them by (ScreenViews holds them).
    public static void homeScreen(ModelRepository model, Function0 onDone, Function0 onBack, Composer composer, int changed) {
        ScreenViews.homeScreen(model, onDone, onBack, composer, changed);
    }

    public static void installScreen(ModelRepository model, Function0 onBack, Composer composer, int changed) {
        ScreenViews.installScreen(model, onBack, composer, changed);
    }

    /** A styled Material content box (compile-only: StyledContentLambda, which nothing here builds). */
    public static void styledContent(Function0 shape, ComposableLambda tint, UiModifier weight, Function2 shaderPainter, Function2 contentColor, Function2 borderWidth, TextLayoutParams content, long maxWidth, long maxHeight, long progress, long cornerRadius, AlignmentHolder width, Composer composer, int changed, int defaults) {
    }
}

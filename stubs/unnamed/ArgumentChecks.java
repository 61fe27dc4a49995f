package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for material3's buttons (Button, FilledTonalButton, OutlinedButton, TextButton), merged
 * into one class by the shrinker with kotlin's collection and range helpers (which hand on to
 * kotlin-stdlib): a "Button" node with the click, its content (a RowScope lambda) composed inside.
 * In the defaults mask, bit 2 means enabled is left at true. Also emoji2's MetadataRepoLoaderCallback (an instance is
 * one, extended by the config's load callbacks).
 */
public class ArgumentChecks {
    public ArgumentChecks() {
    }

    /** MetadataRepoLoaderCallback.onLoaded. */
    public void onLoaded(EmojiMetadata metadata) {
    }

    /** MetadataRepoLoaderCallback.onLoadFailed. */
    public void onLoadFailed(Throwable e) {
    }

    /**
     * Shape, colours, elevation and the changed mask are dropped, and the same holds for every
     * variant below. Only the click, modifier, enabled flag, content and defaults reach
     * Material.button, so all variants look alike.
     */
    public static void Button(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Function3 content, Composer composer, int changed, int defaults) {
        Material.button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void button(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Function3 content, Composer composer, int changed, int defaults) {
        Material.button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void primaryButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Function3 content, Composer composer, int changed, int defaults) {
        Material.button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void textButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Function3 content, Composer composer, int changed, int defaults) {
        Material.button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void textButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Function3 content, Composer composer, int changed, int defaults) {
        Material.button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void secondaryButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        Material.button(onClick, modifier, enabled, content, composer, defaults);
    }

    /** currentCompositeKeyHash. */
    public static int compositeKeyHash(Composer composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }

    public static java.util.List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static java.util.List listOf(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static java.util.List listOfOne(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static int lastIndex(java.util.List list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    public static kotlin.ranges.IntRange indices(java.util.Collection collection) {
        return kotlin.collections.CollectionsKt.getIndices(collection);
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    public static float coerceIn(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** IntSize.toSize (packed ints to packed floats). */
    public static long toSize(long intSize) {
        float w = (int) (intSize >> 32);
        float h = (int) intSize;
        return ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xFFFFFFFFL);
    }

    /** IntSize from packed ints (checked). */
    public static long checkSize(long packed) {
        return packed;
    }

    /** A float close enough to zero (VelocityTracker). */
    public static boolean isNegligible(float value) {
        return Math.abs(value) < 0.5f;
    }

    // okhttp's MediaType.get (the shrinker merged it here).
    public static okhttp3.MediaType parseMediaType(String value) {
        return okhttp3.MediaType.get(value);
    }

    /** A selectable surface (material3): a plain layout node here; its content lambda isn't run. */
    public static void renderSurface(boolean enabled, kotlin.jvm.functions.Function1 content, UiModifier modifier, boolean checked, ShapeSpec shape,
            Composer composer, int changed, byte flags) {
        // Enabled, checked, shape and flags are ignored as well.
        LayoutNode.begin(composer, 1210563418, null, modifier);
        LayoutNode.finish(composer);
    }
}

package unnamed;

/**
 * Stands in for Compose's ComposableLambdaKt (rememberComposableLambda: a composable lambda kept in a
 * slot with its block updated), merged by the shrinker with a Card and kotlin's regex matching.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        composer.startReplaceGroup(key);
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new ComposableBlock(key, true, block);
            composer.updateRememberedValue(remembered);
        }
        ComposableBlock lambda = (ComposableBlock) remembered;
        lambda.update(block);
        composer.endReplaceGroup();
        return lambda;
    }

    public static ComposableBlock remember(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    /** A material3 Card: its content in a column (shape and colours are not drawn). */
    public static void card(UiModifier modifier, Object shape, kotlin.jvm.functions.Function3 content, Composer composer, int changed) {
        LayoutNode.begin(composer, 1179185416, null, modifier);
        // The content gets RowScope.INSTANCE, where material3's Card gives a ColumnScope, and
        // shape, colours and elevation are not applied.
        content.invoke(RowScope.INSTANCE, composer, 6);
        LayoutNode.finish(composer);
    }

    /** The match of the matcher's pattern at or after from, or null (kotlin's Regex.find). */
    public static kotlin.text.MatchResult matchAt(java.util.regex.Matcher matcher, int from, CharSequence input) {
        return new kotlin.text.Regex(matcher.pattern()).find(input, from);
    }
}

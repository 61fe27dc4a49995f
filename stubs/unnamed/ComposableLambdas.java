package unnamed;

/** Stands in for Compose's ComposableLambdaKt: rememberComposableLambda, a composable lambda kept in a slot with its block updated. */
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
}

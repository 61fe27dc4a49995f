package unnamed;

/** The merged ComposableLambdaKt class as ChatComposables names it: hands on to ComposableLambdas. */
public final class ComposeLambdas {
    private ComposeLambdas() {
    }

    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }

    public static kotlin.text.MatchResult matchAt(java.util.regex.Matcher matcher, int from, CharSequence input) {
        return ComposableLambdas.matchAt(matcher, from, input);
    }
}

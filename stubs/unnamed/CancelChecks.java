package unnamed;

/** The merged class with materializeModifier, MaterialTheme's colours and typography, and runBlocking, as ScreenLambda and OpencodeServerManager name it: hands on to ComposeUtils. */
public final class CancelChecks {
    private CancelChecks() {
    }

    public static UiModifier materialize(Composer composer, UiModifier modifier) {
        return modifier;
    }

    public static cu colors(Composer composer) {
        return ComposeUtils.colors(composer);
    }

    public static TypeScale typography(Composer composer) {
        return ComposeUtils.typography(composer);
    }

    public static Object runBlocking(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) throws InterruptedException {
        return ComposeUtils.runBlocking(context, block);
    }

    /** DpSize(width, height) packed. */
    public static long packSize(int width, int height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}

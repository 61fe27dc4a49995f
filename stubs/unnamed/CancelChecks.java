package unnamed;

/** The merged class with materializeModifier, MaterialTheme's colours and typography, and runBlocking, as ScreenLambda and OpencodeServerManager name it: hands on to ComposeUtils;
 * also the base that InstructionBuffer (Compose's Operations) extends, OperationsDebugStringFormattable. */
public class CancelChecks {
    CancelChecks() {
    }

    /** invalidateMeasurement of a modifier node (nothing is measured here). */
    public static void invalidateMeasurement(KeyEventNode node) {
    }

    public static UiModifier materialize(Composer composer, UiModifier modifier) {
        // Returns the chain as given; Compose's materializeModifier expands composed modifiers.
        return modifier;
    }

    public static ColorScheme colors(Composer composer) {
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

    /** A panel composable (its restart lambda is ScreenLambda 9, which nothing builds): the value its source gives, as text. */
    public static void panel(kotlin.jvm.functions.Function0 valueSource, UiModifier modifier, ErrorState errorState, ResourceState resourceState, Composer composer, int changed) {
        LayoutNode.begin(composer, -1395541370, null, modifier);
        Text.text(String.valueOf(valueSource.invoke()), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        LayoutNode.finish(composer);
    }
}

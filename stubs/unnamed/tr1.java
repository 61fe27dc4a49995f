package unnamed;

/** The merged Updater class as MarkdownRenderer names it: hands on to ContentRenderer (z is set). */
public final class tr1 {
    private tr1() {
    }

    public static void z(kotlin.jvm.functions.Function2 setter, Composer composer, Object value) {
        ContentRenderer.set(setter, composer, value);
    }

    public static void v(Composer composer) {
    }
}

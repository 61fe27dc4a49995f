package unnamed;

/** Stands in for Compose's default configuration wrapper (its factory) (compile-only: what the decompiled code calls; nothing runs it). */
public class ConfigWrapper {
    public final kotlin.jvm.functions.Function0 factory;

    public ConfigWrapper(kotlin.jvm.functions.Function0 factory, byte kind) {
        this.factory = factory;
    }
}

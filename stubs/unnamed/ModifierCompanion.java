package unnamed;

import java.util.List;

/** Stands in for Compose's Modifier.Companion, the empty modifier (INSTANCE; instance, root, COMPANION, empty and a are the callers' names). */
public final class ModifierCompanion implements UiModifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    public static final ModifierCompanion instance = INSTANCE;
    public static final ModifierCompanion root = INSTANCE;
    public static final ModifierCompanion COMPANION = INSTANCE;
    public static final ModifierCompanion empty = INSTANCE;
    public static final ModifierCompanion a = INSTANCE;

    private ModifierCompanion() {
    }

    @Override
    public UiModifier then(UiModifier other) {
        return other;
    }

    @Override
    public void collect(List<UiModifier> out) {
    }
}

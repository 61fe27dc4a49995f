package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose foundation's SelectionContainer: its content is composed as is (text selection is not modelled). */
public final class SelectionBox {
    private SelectionBox() {
    }

    public static void container(UiModifier modifier, Function2 content, Composer composer, int changed) {
        composer.startReplaceGroup(-1075498320);
        content.invoke(composer, Integer.valueOf((changed >> 3) & 14));
        composer.endReplaceGroup();
    }
}

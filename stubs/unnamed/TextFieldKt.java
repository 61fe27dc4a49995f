package unnamed;

import kotlin.jvm.functions.Function1;

/** material3's TextField under another merged name (alias holder of TextFields). */
public final class TextFieldKt {
    private TextFieldKt() {
    }

    public static void TextField(String value, Function1 onValueChange, UiModifier modifier, boolean readOnly, Object textStyle, Object label, Object placeholder,
            Object leadingIcon, Object trailingIcon, Object prefix, Object suffix, Object supportingText, Object visualTransformation, boolean singleLine,
            int maxLines, int minLines, Object keyboardOptions, Object keyboardActions, Composer composer, int changed, int changed1, int defaults) {
        TextFields.TextField(value, onValueChange, modifier, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix,
                supportingText, visualTransformation, singleLine, maxLines, minLines, keyboardOptions, keyboardActions, composer, changed, changed1, defaults);
    }
}

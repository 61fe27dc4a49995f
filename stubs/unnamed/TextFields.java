package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for material3's TextField and OutlinedTextField (textField, outlined and TextField are
 * the callers' names): a "TextField" node showing the value, typed into through onValueChange.
 */
public final class TextFields {
    private TextFields() {
    }

    public static void textField(String value, Function1 onValueChange, UiModifier modifier, boolean readOnly, Object textStyle, Object label, Object placeholder,
            Object leadingIcon, Object trailingIcon, Object prefix, Object suffix, Object supportingText, Object visualTransformation, boolean singleLine,
            int maxLines, int minLines, Object keyboardOptions, Object keyboardActions, Composer composer, int changed, int changed1, int defaults) {
        // readOnly, singleLine, maxLines and visualTransformation are not passed on, so none of
        // them changes the node, while material3's TextField honours each.
        Material.textField(value, onValueChange, modifier, label, placeholder, composer);
    }

    public static void outlined(String value, Function1 onValueChange, UiModifier modifier, boolean readOnly, Object textStyle, Object label, Object placeholder,
            Object leadingIcon, Object trailingIcon, Object prefix, Object suffix, Object supportingText, Object visualTransformation, boolean singleLine,
            int maxLines, int minLines, Object keyboardOptions, Object keyboardActions, Composer composer, int changed, int changed1, int defaults) {
        Material.textField(value, onValueChange, modifier, label, placeholder, composer);
    }

    public static void TextField(String value, Function1 onValueChange, UiModifier modifier, boolean readOnly, Object textStyle, Object label, Object placeholder,
            Object leadingIcon, Object trailingIcon, Object prefix, Object suffix, Object supportingText, Object visualTransformation, boolean singleLine,
            int maxLines, int minLines, Object keyboardOptions, Object keyboardActions, Composer composer, int changed, int changed1, int defaults) {
        Material.textField(value, onValueChange, modifier, label, placeholder, composer);
    }
}

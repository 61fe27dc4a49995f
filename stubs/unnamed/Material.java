package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The material3 widgets of the stand-in, which the merged classes the callers name (ArgumentChecks,
 * IconButtons, Widgets, TextFields, ...) hand on to: each is a node keeping what it shows and its
 * callbacks, with its content lambdas composed inside.
 */
final class Material {
    private Material() {
    }

    static void content(Object lambda, Composer composer) {
        Object inner = lambda instanceof ComposableBlock ? ((ComposableBlock) lambda).block() : lambda;
        if (inner instanceof Function3) {
            ((Function3) lambda).invoke(RowScope.INSTANCE, composer, 6);
        } else if (lambda != null) {
            ((Function2) lambda).invoke(composer, 0);
        }
    }

    /** A button: bit 2 of the defaults mask leaves enabled at true. */
    static void button(Function0 onClick, UiModifier modifier, boolean enabled, Object content, Composer composer, int defaults) {
        LayoutNode node = LayoutNode.begin(composer, -2101234553, "Button", modifier);
        node.onClick = onClick;
        node.enabled = (defaults & 4) != 0 || enabled;
        content(content, composer);
        LayoutNode.finish(composer);
    }

    static void toggle(String kind, boolean checked, Function1 onCheckedChange, UiModifier modifier, Composer composer) {
        LayoutNode node = LayoutNode.begin(composer, 1580463220, kind, modifier);
        node.checked = checked;
        node.onCheckedChange = onCheckedChange;
        LayoutNode.finish(composer);
    }

    /** A text field showing its value; the label always, the placeholder while the value is empty. */
    static void textField(String value, Function1 onValueChange, UiModifier modifier, Object label, Object placeholder, Composer composer) {
        LayoutNode node = LayoutNode.begin(composer, -1547337427, "TextField", modifier);
        node.text = value;
        node.onValueChange = onValueChange;
        content(label, composer);
        composer.startReplaceGroup(value.isEmpty() ? 1 : 2);
        if (value.isEmpty()) {
            content(placeholder, composer);
        }
        composer.endReplaceGroup();
        LayoutNode.finish(composer);
    }

    /** A dialog: its parts composed in order inside a "Dialog" node; back dismisses it. */
    static void dialog(Function0 onDismiss, Composer composer, Object... parts) {
        LayoutNode.begin(composer, -2032877254, "Dialog", null);
        BackDispatcher.backHandler(true, onDismiss, composer, 0);
        for (Object part : parts) {
            content(part, composer);
        }
        LayoutNode.finish(composer);
    }

    /** A progress indicator: its fraction when known, else indeterminate. */
    static void progress(Object progress, UiModifier modifier, Composer composer) {
        LayoutNode node = LayoutNode.begin(composer, 1261327396, "Progress", modifier);
        if (progress instanceof Function0) {
            node.text = Math.round(((Number) ((Function0) progress).invoke()).floatValue() * 100) + "%";
        }
        LayoutNode.finish(composer);
    }
}

/*
 * Acts as a three-argument callback whose behaviour is fixed by the kind byte given at
 * construction. Kind 0 draws a box through BoxContent with a chain of modifiers. Kinds 1 and 2 are
 * layout measure callbacks: they measure a child with offset constraints and shrink the reported
 * width or height. Every other kind renders one text label in a row, except kind 25, which renders
 * nothing. The composable kinds share one pattern: read the Integer mask from the third argument,
 * pass two tests of its bits to composer.R, and call composer.U when it returns false.
 */
package unnamed;

import dev.fox.opencode.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Composable content chosen by kind: a padded line, two padded layouts and button labels.
public final class ButtonDialogContent implements Function3 {
    /**
     * Selects the branch in invoke and is set only in the constructor. Values 0 to 28 have their
     * own cases; any other byte, including 29 and negative values, falls to the default label.
     */
    public final byte kind;

    /**
     * Takes the kind as a byte, so callers must cast, and stores it with no range check.
     */
    public ButtonDialogContent(byte variant) {
        this.kind = variant;
    }

    /**
     * The argument types depend on kind. Composable kinds expect a scope, a Composer and a boxed
     * Integer mask, while kinds 1 and 2 expect a MeasureScope, a Measurable and a
     * ConstraintsHolder. A mismatch throws ClassCastException at the first cast, and a null third
     * argument throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                vz scope = (vz) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                // Runs only if neither bit 2 nor bit 4 is already set. The mask then gains 4 when
                // composer.f(scope) returns true and 2 otherwise, and set bits are kept; for
                // example, mask 0 with f true becomes 4.
                if ((mask & 6) == 0) {
                    mask |= composer.f(scope) ? 4 : 2;
                }
                // The second argument is false only when (mask & 19) == 18. For example, mask 4
                // gives 4 & 19 = 4, so true, while mask 18 gives 18, so false; the low bit is
                // passed separately as the first argument.
                if (composer.R(mask & 1, (mask & 19) != 18)) {
                    // Starts from ModifierCompanion.instance, applies Intrinsics.x with
                    // Dimensions.padding (0.0f and 1 are its other arguments), then chains .c with
                    // SizeModifiers.a.
                    var modifier = Intrinsics.x(ModifierCompanion.instance, 0.0f, Dimensions.padding, 1).c(SizeModifiers.a);
                    // SizeModifiers.e adds Dimensions.size to that chain. TypeCasts.decorate then
                    // combines it with the scope's c field and Intrinsics.I, and BoxContent.render
                    // receives the result with the same composer and flag 0.
                    BoxContent.render(TypeCasts.decorate(SizeModifiers.e(modifier, Dimensions.size), scope.c, Intrinsics.I), composer, 0);
                } else {
                    // Reached only when composer.R returned false, so no box is emitted in this
                    // pass.
                    composer.U();
                }
                // Composable kinds return Unit.INSTANCE because the Function3 contract needs an
                // Object result.
                return Unit.INSTANCE;
            }
            case 1: {
                MeasureScope scope = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                long constraints = ((ConstraintsHolder) third).value;
                // Rounds 10.0f to whole pixels with the scope's density. At density 2.5 that is 25
                // px, so the doubled gap used below is 50 px.
                int gapX = scope.roundToPx(10.0f);
                // Measures the child with the constraints passed through ConstraintMath.offset,
                // using twice the gap on the horizontal argument and 0 on the vertical one. The
                // reported width below subtracts the same amount, so the two must change together.
                Placeable placeable = measurable.e(ConstraintMath.offset(constraints, gapX * 2, 0));
                // placeable.g serves as the height and placeable.f as the width.
                int height = placeable.g;
                // For example, a child width of 300 with a 25 px gap gives a reported width of
                // 250, while the height passes through unchanged.
                int w = placeable.f - gapX * 2;
                // Gives the placeable, the gap and flag 1 to PlacementAction, which is then passed
                // to scope.layout together with Placement.none.
                PlacementAction placement = new PlacementAction(placeable, gapX, (byte) 1);
                // Returns the scope.layout result rather than Unit.INSTANCE.
                return scope.layout(w, height, Placement.none, placement);
            }
            case 2: {
                MeasureScope scope = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                long constraints = ((ConstraintsHolder) third).value;
                // Computes the same 10.0f pixel gap as kind 1, but it is applied on the vertical
                // axis.
                int gapY = scope.roundToPx(10.0f);
                // Here the doubled gap goes to the vertical argument of ConstraintMath.offset and
                // the horizontal argument is 0.
                Placeable placeable = measurable.e(ConstraintMath.offset(constraints, 0, gapY * 2));
                // For example, a child height of 120 with a 25 px gap gives a reported height of
                // 70; the width is kept as measured.
                int height = placeable.g - gapY * 2;
                int w = placeable.f;
                // Flag 0 here versus 1 in kind 1 is the only difference in what PlacementAction
                // receives, apart from the gap value.
                PlacementAction placement = new PlacementAction(placeable, gapY, (byte) 0);
                return scope.layout(w, height, Placement.none, placement);
            }
            case 3: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                // getClass() is called only to throw NullPointerException on a null row; the row
                // is otherwise unused in every label kind.
                row.getClass();
                // Row-label kinds test bits 1 and 16 only: the second argument is false only when
                // (mask & 17) == 16. For example, mask 16 gives false and mask 17 gives true.
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    // Resolves the string through AppContext on each render. It passes 0, null and
                    // false for the other arguments and 262142 as the last mask, the form most
                    // label kinds share.
                    Text.render(AppContext.getString(R.string.acc_google_warn_ok), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Reached when composer.R returns false; no label is emitted.
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    // Kinds 9, 10, 20, 24 and 28 produce this same acc_cancel label.
                    Text.render(AppContext.getString(R.string.acc_cancel), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    // Unlike most labels, this one passes a color taken from the composer's
                    // LocalColorScheme value, and the last mask is 262138 instead of 262142, which
                    // keeps that argument from being replaced by a default.
                    Text.render(AppContext.getString(R.string.acc_disconnect), null, ((ColorScheme) composer.j(LocalColorScheme.key)).w, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    // Same plain-label form as kind 3, with no color argument.
                    Text.render(AppContext.getString(R.string.acc_reconnect), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.acc_connect), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.acc_finish), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.acc_cancel), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.acc_cancel), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    // The chat_ kinds from 11 to 18 differ only in the string resource they
                    // resolve.
                    Text.render(AppContext.getString(R.string.chat_30), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.chat_31), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.chat_34), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.chat_35), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.chat_36), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.chat_39), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.chat_40), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.chat_12), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    // Unlike the other labels, the text is a literal string rather than a resource
                    // lookup, and the first trailing int argument is 6 instead of 0.
                    Text.render("BYOK", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.acc_cancel), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    // This prov_22 label is also produced by kind 23 and by the default branch.
                    Text.render(AppContext.getString(R.string.prov_22), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.cmd_edit), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.prov_22), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.acc_cancel), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                // Renders nothing: the only work is calling composer.U when composer.R returns
                // false, so the row gets no content from this kind.
                if (!composer.R(mask & 1, (mask & 17) != 16)) {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.ctl_open_settings), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    // Same colored-label form as case 5, using the LocalColorScheme color and mask
                    // 262138.
                    Text.render(AppContext.getString(R.string.ctl_warn_confirm), null, ((ColorScheme) composer.j(LocalColorScheme.key)).w, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.acc_cancel), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 29 and any other unlisted byte, including negative values.
            default: {
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                int mask = ((Integer) third).intValue();
                row.getClass();
                if (composer.R(mask & 1, (mask & 17) != 16)) {
                    Text.render(AppContext.getString(R.string.prov_22), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

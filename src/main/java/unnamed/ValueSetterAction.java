/*
 * Dispatches one-argument callbacks by the kind byte fixed at construction. Most kinds cast the
 * argument and store it in the target holder, some after a null check or filtering. Any kind
 * outside 0 to 27 instead treats the holder's value as a function and returns its float result
 * without storing anything.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueSetterAction implements Function1 {
    /**
     * Selects the branch in invoke; values outside 0 to 27, including negative bytes, all take the
     * default branch.
     */
    public final byte kind;
    public final StateHolder target;

    public ValueSetterAction(final StateHolder target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns Unit for every kind except the default, whose float result is returned instead.
     */
    @Override
    public final Object invoke(final Object value) {
        final byte kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final StateHolder target = this.target;
        switch (kind) {
            case 0: {
                final String s = (String)value;
                // getClass() acts as a null check: a null argument throws NullPointerException
                // before setValue, so the holder never receives null from this kind.
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 1: {
                // Kinds 1, 2 and 22 pass the selection through without a null check, so a null
                // argument is stored as it is.
                target.setValue((TextSelection2)value);
                return unit;
            }
            case 2: {
                target.setValue((TextSelection2)value);
                return unit;
            }
            case 3: {
                // Stores alternate when useAlternate is set, else primary; a null argument throws
                // on the field read.
                final DualValue choice = (DualValue)value;
                target.setValue(choice.useAlternate ? choice.alternate : choice.primary);
                return unit;
            }
            case 4: {
                final List list = (List)value;
                // The only kind that tolerates a null holder; the list is then dropped and nothing
                // happens.
                if (target != null) {
                    target.setValue(list);
                }
                return unit;
            }
            // Kinds 5 to 20, 23 and 25 to 27 behave exactly like kind 0.
            case 5: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 6: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 7: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 8: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 9: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 10: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 11: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 12: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 13: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 14: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 15: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 16: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 17: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 18: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 19: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 20: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 21: {
                // Keep only the digits of the input
                final String s = (String)value;
                s.getClass();
                // Character.isDigit also accepts non-ASCII digits. For example "a1-2b 3" becomes
                // "123", and input without digits stores an empty string.
                final StringBuilder sb = new StringBuilder();
                for (int i = 0, length = s.length(); i < length; ++i) {
                    final char char1 = s.charAt(i);
                    if (Character.isDigit(char1)) {
                        sb.append(char1);
                    }
                }
                target.setValue(sb.toString());
                return unit;
            }
            case 22: {
                target.setValue((TextSelection2)value);
                return unit;
            }
            case 23: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 24: {
                final Boolean flag = (Boolean)value;
                // Unboxing throws on a null Boolean, so only a non-null flag reaches the holder.
                flag.booleanValue();
                target.setValue(flag);
                return unit;
            }
            case 25: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 26: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            case 27: {
                final String s = (String)value;
                s.getClass();
                target.setValue(s);
                return unit;
            }
            default: {
                // The holder must hold a Function1 from Float to a Number. Its result is returned
                // as a float, boxed to Float, and the holder is not changed.
                final Float n = (Float)value;
                n.getClass();
                return ((Number)((Function1)target.getValue()).invoke(n)).floatValue();
            }
        }
    }

    /** The same, for the callers that hold the state as a ChatStateFlow (every MutableState is both). */
    public ValueSetterAction(final ChatStateFlow target, final byte kind) {
        // The cast succeeds only when the object is also a StateHolder; otherwise a
        // ClassCastException is thrown.
        this((StateHolder) target, kind);
    }
}

/*
 * Two-argument composable callback that holds up to six captured values and, depending on its kind
 * byte, renders one of three UI pieces when called with a Composer and an int of flags. Kind 0
 * draws a file item, kind 1 draws a send button whose click action is remembered across
 * recompositions, and kind 2 lays out a styled button. Each constructor fixes the kind and stores
 * its arguments into the generic slots in a particular order, and the matching case in invoke
 * casts them back in that same order. A constructor and its case therefore have to be changed
 * together.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoundFunction2 implements Function2 {
    /**
     * Selects the branch in invoke: 0 is the file item, 1 is the send button, and any other value
     * is the button layout.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Kind 1 stores the repository in second and the listener in third, which is the order case 1
     * reads them back.
     */
    public BoundFunction2(CoroutineScope coroutineScope, Function1 chatListener, ModelRepository modelRepository, ChatStateFlow chatStateFlow, ChatStateFlow chatStateFlow2, ExclusiveRunner exclusiveRunner) {
        this.kind = 1;
        this.first = coroutineScope;
        this.second = modelRepository;
        this.third = chatListener;
        this.fourth = chatStateFlow;
        this.fifth = chatStateFlow2;
        this.sixth = exclusiveRunner;
    }

    /**
     * Kind 0 puts the second string in fourth rather than third. The trailing int is accepted but
     * not stored.
     */
    public BoundFunction2(File file, String str, String str2, Function1 chatListener, Function1 chatListener2, Function0 valueSource, int i) {
        this.kind = 0;
        this.first = file;
        this.second = str;
        this.fourth = str2;
        this.third = chatListener;
        this.fifth = chatListener2;
        this.sixth = valueSource;
    }

    /**
     * Kind 2 keeps the value source in sixth and the button style in third. The trailing int is
     * not stored.
     */
    public BoundFunction2(Function2 modifierChain, Function0 valueSource, UiModifier composerScope, Function2 function2, ButtonStyle buttonStyle, ButtonColors buttonColors, int i) {
        this.kind = 2;
        this.first = modifierChain;
        this.sixth = valueSource;
        this.second = composerScope;
        this.fourth = function2;
        this.third = buttonStyle;
        this.fifth = buttonColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // This branch ignores the caller's flags and passes
                // ResultUtils.computeChangedBits(1) instead.
                ChatComposables.renderFileItem((File) this.first, (String) this.second, (String) this.fourth, (Function1) this.third, (Function1) this.fifth, (Function0) this.sixth, composer, ResultUtils.computeChangedBits(1));
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                ModelRepository modelRepository = (ModelRepository) this.second;
                Function1 chatListener = (Function1) this.third;
                ChatStateFlow messageText = (ChatStateFlow) this.fourth;
                ChatStateFlow chatStateFlow2 = (ChatStateFlow) this.fifth;
                ExclusiveRunner exclusiveRunner = (ExclusiveRunner) this.sixth;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // shouldExecute decides from the low two flag bits whether this group has to run.
                // When it returns false, the group is skipped to its end and no button is emitted.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The send button is enabled only while the message text is not blank.
                    boolean enabled = !StringUtils.isBlank((String) messageText.getValue());
                    // The non-short-circuit | makes all three change checks run on every pass,
                    // even after one of them reports a change.
                    boolean changed = composer2.changed(coroutineScope) | composer2.changed(modelRepository) | composer2.changedInstance(chatListener);
                    Object rememberedValue = composer2.rememberedValue();
                    // A new SubmitAction is built only when a captured dependency changed or the
                    // slot still holds the Empty marker. Otherwise the stored action is reused, so
                    // the click handler stays the same across recompositions.
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new SubmitAction(coroutineScope, chatListener, modelRepository, chatStateFlow2, messageText, exclusiveRunner);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    ArgumentChecks.button((Function0) rememberedValue, null, enabled, null, null, null, ButtonContents.sendLabel, composer2, 805306368, 506);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Passes the slots back in the constructor's parameter order, undoing the first,
                // sixth, second, fourth, third, fifth arrangement used for storage.
                ButtonLayout.layout((Function2) this.first, (Function0) this.sixth, (UiModifier) this.second, (Function2) this.fourth, (ButtonStyle) this.third, (ButtonColors) this.fifth, composer3, ResultUtils.computeChangedBits(27703));
                return Unit.INSTANCE;
        }
    }
}

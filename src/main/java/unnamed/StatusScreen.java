/*
 * Renders the action buttons of a status screen for the current UiState phase through a composer.
 * invoke re-reads stateFlow's value at each decision, switches on the phase ordinal and emits
 * primary, secondary or text buttons. Their click handlers are kept in the composer's remembered
 * slots and rebuilt only when a captured input changes or the slot is still empty. Every branch
 * opens and closes its groups in matching pairs, and a branch that shows no button still opens an
 * empty group under its own key, so each path has the same group nesting. host, context and the
 * two callbacks are shared by handlers across branches.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import dev.fox.opencode.core.BootstrapState;
import dev.fox.opencode.core.Layer;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class StatusScreen implements Function3 {
    /**
     * Captured by most click handlers; phase 5 reads its preferences directly, and under
     * E_NEED_SPACE its bootstrapper decides whether the extra button appears.
     */
    public final ModelRepository host;
    public final Context context;
    /**
     * Passed with onSecondary into each ToggleLambda, and part of that handler's invalidation key.
     */
    public final Function0 onPrimary;
    /**
     * Also used on its own, unwrapped, as the click handler of the extra phase 7 button under
     * E_NEED_SPACE.
     */
    public final Function0 onSecondary;
    /**
     * Source of the UiState whose phase, metered, onlyL3, errorCode and repairAttempted fields
     * select the buttons.
     */
    public final ChatStateFlow stateFlow;
    /**
     * Read only by the ResetLambda of the phase 7 retry button.
     */
    public final ChatStateFlow settingsFlow;
    /**
     * Used only inside the RetryBlock content of that retry button.
     */
    public final RetryAction onRetry;

    public StatusScreen(ModelRepository host, Context context, Function0 onPrimary, Function0 onSecondary, ChatStateFlow stateFlow, ChatStateFlow settingsFlow, RetryAction onRetry) {
        this.host = host;
        this.context = context;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.stateFlow = stateFlow;
        this.settingsFlow = settingsFlow;
        this.onRetry = onRetry;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        SharedInstance sharedInstance = (SharedInstance) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Dereferences the argument, so a null SharedInstance fails here with a
        // NullPointerException.
        sharedInstance.getClass();
        // When the caller left both bits of mask 6 clear, they are filled in here: 4 if the
        // composer sees sharedInstance as changed, otherwise 2. Bits the caller already set are
        // kept as given.
        if ((intValue & 6) == 0) {
            i = intValue | (composer.changed(sharedInstance) ? 4 : 2);
        } else {
            i = intValue;
        }
        // The second argument is false only when the flags masked with 19 equal 18, e.g. i = 18,
        // while i = 20 gives 16 and so true. When shouldExecute declines, the composer skips to
        // the group end instead of running the body.
        if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
            final ChatStateFlow chatStateFlow = this.stateFlow;
            // Only ordinals 2 to 8 produce buttons; 4 and 8 share one branch, and any other
            // ordinal emits just an empty group.
            switch (((UiState) chatStateFlow.getValue()).phase.ordinal()) {
                case 2:
                    composer.startGroup(1652412939);
                    // metered picks between two button pairs, each inside its own keyed group; the
                    // byte given to SettingToggleAction selects the handler variant, 0 and 1 in
                    // this pair and 2 and 3 in the other.
                    if (((UiState) chatStateFlow.getValue()).metered) {
                        composer.startGroup(1652623987);
                        // The handler is rebuilt only when host or context is a different instance
                        // or the slot was never filled; otherwise the same SettingToggleAction
                        // object is reused across recompositions.
                        boolean changed = composer.changedInstance(this.host) | composer.changedInstance(this.context);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerCompanion.Empty) {
                            ModelRepository modelRepository = this.host;
                            Context context = this.context;
                            rememberedValue = new SettingToggleAction(modelRepository, context, (byte) 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ArgumentChecks.primaryButton((Function0) rememberedValue, null, false, null, null, null, ComposeUtils.motionSpec7, composer, 805306368, 510);
                        boolean changed2 = composer.changedInstance(this.host) | composer.changedInstance(this.context);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == ComposerCompanion.Empty) {
                            ModelRepository modelRepository2 = this.host;
                            Context context2 = this.context;
                            rememberedValue2 = new SettingToggleAction(modelRepository2, context2, (byte) 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // The button content is a StatusBlock built on chatStateFlow, variant 7
                        // here and 8 in the other pair.
                        ArgumentChecks.secondaryButton((Function0) rememberedValue2, null, false, null, null, null, null, null, ComposableLambdas.composableLambda(-1035851262, new StatusBlock(chatStateFlow, (byte) 7), composer), composer, 805306368, 510);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1652925555);
                        boolean changed3 = composer.changedInstance(this.host) | composer.changedInstance(this.context);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed3 || rememberedValue3 == ComposerCompanion.Empty) {
                            ModelRepository modelRepository3 = this.host;
                            Context context3 = this.context;
                            rememberedValue3 = new SettingToggleAction(modelRepository3, context3, (byte) 2);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        ArgumentChecks.primaryButton((Function0) rememberedValue3, null, false, null, null, null, ComposeUtils.motionSpec8, composer, 805306368, 510);
                        boolean changed4 = composer.changedInstance(this.host) | composer.changedInstance(this.context);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changed4 || rememberedValue4 == ComposerCompanion.Empty) {
                            ModelRepository modelRepository4 = this.host;
                            Context context4 = this.context;
                            rememberedValue4 = new SettingToggleAction(modelRepository4, context4, (byte) 3);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        ArgumentChecks.secondaryButton((Function0) rememberedValue4, null, false, null, null, null, null, null, ComposableLambdas.composableLambda(-1788962663, new StatusBlock(chatStateFlow, (byte) 8), composer), composer, 805306368, 510);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    break;
                case 3:
                    // A single text button whose handler depends only on context.
                    composer.startGroup(-85206418);
                    boolean changed5 = composer.changedInstance(this.context);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed5 || rememberedValue5 == ComposerCompanion.Empty) {
                        rememberedValue5 = new ContextLambda(this.context, (byte) 12);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    ArgumentChecks.textButton((Function0) rememberedValue5, null, false, null, null, null, null, ComposeUtils.motionSpec11, composer, 805306368, 510);
                    composer.endGroup(false);
                    break;
                case 4:
                case 8:
                    composer.startGroup(1653289216);
                    // With onlyL3 a primary button comes before the secondary one; without it an
                    // empty group under another key stands in, so both paths open exactly one
                    // group here.
                    if (((UiState) chatStateFlow.getValue()).onlyL3) {
                        composer.startGroup(-85214410);
                        // Rebuilt when host is a different instance or either callback is reported
                        // as changed.
                        boolean changed6 = composer.changedInstance(this.host) | composer.changed(this.onPrimary) | composer.changed(this.onSecondary);
                        Object rememberedValue6 = composer.rememberedValue();
                        if (changed6 || rememberedValue6 == ComposerCompanion.Empty) {
                            rememberedValue6 = new ToggleLambda(this.host, this.onPrimary, this.onSecondary, (byte) 1);
                            composer.updateRememberedValue(rememberedValue6);
                        }
                        ArgumentChecks.primaryButton((Function0) rememberedValue6, null, false, null, null, null, ComposeUtils.motionSpec9, composer, 805306368, 510);
                    } else {
                        composer.startGroup(1653429181);
                    }
                    composer.endGroup(false);
                    // The secondary button is shown in both phases 4 and 8, whatever onlyL3 is.
                    boolean changed7 = composer.changedInstance(this.context);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (changed7 || rememberedValue7 == ComposerCompanion.Empty) {
                        rememberedValue7 = new ContextLambda(this.context, (byte) 11);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    ArgumentChecks.secondaryButton((Function0) rememberedValue7, null, false, null, null, null, null, null, ComposeUtils.motionSpec10, composer, 805306368, 510);
                    composer.endGroup(false);
                    break;
                case 5:
                    composer.startGroup(1653688496);
                    // The preference is read on each recomposition of this branch with false as
                    // default; the extra button appears only when metered use is not allowed and
                    // the state is metered.
                    if (!((SharedPreferences) this.host.prefs.prefs).getBoolean("allowMetered", false) && ((UiState) chatStateFlow.getValue()).metered) {
                        composer.startGroup(-85200639);
                        // Keyed only on host, which together with a fixed byte is all
                        // DeferredAction is given.
                        boolean changed8 = composer.changedInstance(this.host);
                        Object rememberedValue8 = composer.rememberedValue();
                        if (changed8 || rememberedValue8 == ComposerCompanion.Empty) {
                            rememberedValue8 = new DeferredAction(this.host, (byte) 1);
                            composer.updateRememberedValue(rememberedValue8);
                        }
                        ArgumentChecks.primaryButton((Function0) rememberedValue8, null, false, null, null, null, ComposeUtils.motionSpec12, composer, 805306368, 510);
                    } else {
                        composer.startGroup(1653835901);
                    }
                    composer.endGroup(false);
                    boolean changed9 = composer.changedInstance(this.context);
                    Object rememberedValue9 = composer.rememberedValue();
                    if (changed9 || rememberedValue9 == ComposerCompanion.Empty) {
                        rememberedValue9 = new ContextLambda(this.context, (byte) 8);
                        composer.updateRememberedValue(rememberedValue9);
                    }
                    ArgumentChecks.textButton((Function0) rememberedValue9, null, false, null, null, null, null, ComposeUtils.motionSpec13, composer, 805306368, 510);
                    composer.endGroup(false);
                    break;
                case 6:
                    composer.startGroup(1654003921);
                    // Besides host, chatStateFlow and context, the key includes whether the flags
                    // masked with 14 equal 4; e.g. caller flags 0 with sharedInstance changed
                    // become 4 in the flag step at the top of invoke, so this is true and the
                    // ActionTask, which also captures sharedInstance, is rebuilt.
                    boolean changed10 = composer.changedInstance(this.host) | composer.changed(chatStateFlow) | ((i & 14) == 4) | composer.changedInstance(this.context);
                    Object rememberedValue10 = composer.rememberedValue();
                    if (changed10 || rememberedValue10 == ComposerCompanion.Empty) {
                        ModelRepository modelRepository5 = this.host;
                        Context context5 = this.context;
                        // The cast means ActionTask receives the flow as a StateHolder; a flow
                        // that is not one throws ClassCastException here.
                        rememberedValue10 = new ActionTask(modelRepository5, sharedInstance, (StateHolder) chatStateFlow, context5);
                        composer.updateRememberedValue(rememberedValue10);
                    }
                    ArgumentChecks.textButton((Function0) rememberedValue10, null, false, null, null, null, null, ComposeUtils.motionSpec14, composer, 805306368, 510);
                    boolean changed11 = composer.changedInstance(this.context);
                    Object rememberedValue11 = composer.rememberedValue();
                    if (changed11 || rememberedValue11 == ComposerCompanion.Empty) {
                        rememberedValue11 = new ContextLambda(this.context, (byte) 9);
                        composer.updateRememberedValue(rememberedValue11);
                    }
                    ArgumentChecks.secondaryButton((Function0) rememberedValue11, null, false, null, null, null, null, null, ComposeUtils.motionSpec15, composer, 805306368, 510);
                    composer.endGroup(false);
                    break;
                case 7:
                    composer.startGroup(1654682201);
                    // Same onlyL3 rule as phases 4 and 8, but ToggleLambda gets variant 0 instead
                    // of 1.
                    if (((UiState) chatStateFlow.getValue()).onlyL3) {
                        composer.startGroup(-85169866);
                        boolean changed12 = composer.changedInstance(this.host) | composer.changed(this.onPrimary) | composer.changed(this.onSecondary);
                        Object rememberedValue12 = composer.rememberedValue();
                        if (changed12 || rememberedValue12 == ComposerCompanion.Empty) {
                            rememberedValue12 = new ToggleLambda(this.host, this.onPrimary, this.onSecondary, (byte) 0);
                            composer.updateRememberedValue(rememberedValue12);
                        }
                        ArgumentChecks.primaryButton((Function0) rememberedValue12, null, false, null, null, null, ComposeUtils.motionSpec16, composer, 805306368, 510);
                    } else {
                        composer.startGroup(1654810045);
                    }
                    composer.endGroup(false);
                    // The retry button appears when errorCode is E_CORRUPT or a repair was already
                    // attempted; otherwise an empty group stands in.
                    if (!Intrinsics.areEqual(((UiState) chatStateFlow.getValue()).errorCode, "E_CORRUPT") && !((UiState) chatStateFlow.getValue()).repairAttempted) {
                        composer.startGroup(1654979677);
                    } else {
                        composer.startGroup(-85163898);
                        Object rememberedValue13 = composer.rememberedValue();
                        // No key is checked: the ResetLambda is created once while the slot is
                        // empty and reused after that, even if settingsFlow is a different object.
                        if (rememberedValue13 == ComposerCompanion.Empty) {
                            rememberedValue13 = new ResetLambda(this.settingsFlow, (byte) 17);
                            composer.updateRememberedValue(rememberedValue13);
                        }
                        ArgumentChecks.primaryButton((Function0) rememberedValue13, null, false, null, null, null, ComposableLambdas.composableLambda(-1666814599, new RetryBlock(this.onRetry, (byte) 5), composer), composer, 805306374, 510);
                    }
                    composer.endGroup(false);
                    // Under E_NEED_SPACE the required layers are those in the bootstrapper's
                    // manifest not marked optional, each checked against the loaded bootstrap
                    // state.
                    if (Intrinsics.areEqual(((UiState) chatStateFlow.getValue()).errorCode, "E_NEED_SPACE")) {
                        Bootstrapper bootstrapper = this.host.bootstrapper;
                        // The state and manifest are fetched again on every recomposition that
                        // reaches this branch.
                        BootstrapState loadState = bootstrapper.loadState();
                        Iterable layers = bootstrapper.getManifest().getLayers();
                        ArrayList arrayList = new ArrayList();
                        Iterator it = layers.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (!((Layer) next).getOptional()) {
                                arrayList.add(next);
                            }
                        }
                        // The button is only offered when every required layer is already committed
                        boolean allRequiredCommitted = true;
                        // With no required layers the flag stays true and the button is shown; the
                        // first uncommitted one ends the scan and hides it. E.g. A required and
                        // committed plus B optional and uncommitted gives true.
                        if (!arrayList.isEmpty()) {
                            Iterator it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                if (!loadState.isCommitted((Layer) it2.next())) {
                                    allRequiredCommitted = false;
                                    break;
                                }
                            }
                        }
                        if (allRequiredCommitted) {
                            composer.startGroup(-85157882);
                            // onSecondary itself is the click handler here, neither wrapped nor
                            // remembered.
                            ArgumentChecks.primaryButton(this.onSecondary, null, false, null, null, null, ComposeUtils.motionSpec17, composer, 805306368, 510);
                        } else {
                            composer.startGroup(1655135421);
                        }
                    } else {
                        // Same key as the hidden-button path above, so every path without the
                        // extra button opens an identically keyed empty group.
                        composer.startGroup(1655135421);
                    }
                    composer.endGroup(false);
                    // The closing secondary button is always shown in phase 7, after any primary
                    // and retry buttons.
                    boolean changed13 = composer.changedInstance(this.context);
                    Object rememberedValue14 = composer.rememberedValue();
                    if (changed13 || rememberedValue14 == ComposerCompanion.Empty) {
                        rememberedValue14 = new ContextLambda(this.context, (byte) 10);
                        composer.updateRememberedValue(rememberedValue14);
                    }
                    ArgumentChecks.secondaryButton((Function0) rememberedValue14, null, false, null, null, null, null, null, ComposableLambdas.composableLambda(-187365064, new StatusBlock(chatStateFlow, (byte) 6), composer), composer, 805306368, 510);
                    composer.endGroup(false);
                    break;
                default:
                    // Phases without buttons still open and close a group, keeping the group
                    // structure balanced.
                    composer.startGroup(-85149719);
                    composer.endGroup(false);
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Always Unit, whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}

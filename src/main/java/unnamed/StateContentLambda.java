/*
 * One two-argument callback whose branch is chosen by the id byte, with all branches sharing the
 * ChatStateFlow held in state. Case 3 takes two Android Rects, works out where their overlap's
 * centre sits inside the second one, and writes that into state. Every other id takes a Composer
 * and an Integer of flags and emits one piece of UI, or calls skipToGroupEnd. The UI branches
 * build their click or change callbacks into the composer's remembered slot and cast state's value
 * to the type that branch needs. invoke always returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;

import dev.fox.opencode.R;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The id given at construction must match what state holds. Branch 0 reads a String, 2 a
 * Function2, 8 a Boolean, 16 to 18 a UiState and the default a List of StorageEntry; a mismatch
 * fails with ClassCastException when the branch runs.
 */
public final class StateContentLambda implements Function2 {
    /**
     * Fixed per instance. Ids 0 to 18 each have their own branch, and every other value, negative
     * bytes included, goes to the default branch.
     */
    public final byte id;
    /**
     * Branch 3 writes it. Branches 0, 2, 8, 16 to 18 and the default read its value, and the
     * remaining branches only pass it to the callbacks they create.
     */
    public final ChatStateFlow state;

    public StateContentLambda(ChatStateFlow state, byte id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte id = this.id;
        // Always false, so each (flags & 3) != 2 ? true : fallback below is simply (flags & 3) !=
        // 2.
        boolean fallback = false;
        ChatStateFlow state = this.state;
        switch (id) {
            case 0: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                // The body runs only when shouldExecute agrees, given bit 0 of flags and whether
                // the low two bits differ from 2; otherwise the branch calls skipToGroupEnd and
                // emits nothing. For example, flags 2 passes (0, false) and flags 3 passes (1,
                // true).
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    String value = (String) state.getValue();
                    FillWidthModifier modifier = SizeModifiers.fillWidth;
                    // The change callback is rebuilt whenever composer.changed reports a different
                    // state, so it never holds an old ChatStateFlow; the first pass sees
                    // ComposerEmpty.EMPTY and builds it as well.
                    boolean changed = composer.changed(state);
                    Object onValueChange = composer.rememberedValue();
                    if (changed || onValueChange == ComposerEmpty.EMPTY) {
                        onValueChange = new StateUpdateLambda(state, (byte) 5);
                        composer.updateRememberedValue(onValueChange);
                    }
                    // Shows the state's String in a full-width text field, and each edit is handed
                    // to the remembered StateUpdateLambda with id 5.
                    TextFieldKt.TextField(value, (Function1) onValueChange, modifier, false, null, Defaults.Trailing, null, null, null, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 1: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Built only on the first pass, while the slot still holds
                    // ComposerEmpty.EMPTY, and reused afterwards even if state changes. Branches 4
                    // and 6 to 15 keep theirs the same way.
                    Object onClick = composer.rememberedValue();
                    if (onClick == ComposerEmpty.EMPTY) {
                        onClick = new SectionLambda(state, (byte) 0);
                        composer.updateRememberedValue(onClick);
                    }
                    // A Button whose click goes to SectionLambda id 0 and whose content is
                    // Intrinsics.dismissContent.
                    ArgumentChecks.Button((Function0) onClick, null, false, null, null, null, Intrinsics.dismissContent, composer, 805306374, 510);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 2: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    Object onClick = composer.rememberedValue();
                    if (onClick == ComposerEmpty.EMPTY) {
                        // SwitchLambda 12 is built without state, so it does not depend on which
                        // flow this instance holds.
                        onClick = new SwitchLambda((byte) 12);
                        composer.updateRememberedValue(onClick);
                    }
                    // Here state's value is itself a composable taking (Composer, Integer) and
                    // serves as the icon button's content; the remembered handler is attached
                    // through clickable with false.
                    IconButtons.IconButton(ClickableKt.clickable(modifier, false, (Function1) onClick), (Function2) state.getValue(), composer, 0);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 3: {
                // first is the bounds Rect and second is the target whose position is measured;
                // neither is changed.
                Rect bounds = (Rect) first;
                Rect target = (Rect) second;
                int left = target.left;
                int bottom = target.bottom;
                int right = target.right;
                int top = target.top;
                int boundsRight = bounds.right;
                int boundsTop = bounds.top;
                int boundsBottom = bounds.bottom;
                int boundsLeft = bounds.left;
                // fractionY starts at 1 and keeps it when the target ends at or above bounds.top,
                // and fractionX gets 1 when the target ends at or left of bounds.left. A target
                // that starts at or past the far edge (left at or beyond bounds.right, top at or
                // beyond bounds.bottom), or that has zero size on that axis, gets 0.
                float fractionY = 1.0f;
                float fractionX;
                // Position of the overlap's centre inside the target, as a fraction of its size
                if (left < boundsRight) {
                    if (right <= boundsLeft) {
                        fractionX = 1.0f;
                    } else if (target.width() != 0) {
                        int max = Math.max(boundsLeft, left);
                        // The centre uses integer division before the float divide. For example,
                        // target 100..300 across and bounds 0..200 give (min(200, 300) + max(0,
                        // 100)) / 2 = 150; subtracting left 100 gives 50, and 50 over width 200 is
                        // 0.25.
                        fractionX = (float) ((Math.min(bounds.right, right) + max) / 2 - left) / target.width();
                    } else {
                        fractionX = 0.0f;
                    }
                } else {
                    fractionX = 0.0f;
                }
                if (top < boundsBottom) {
                    if (bottom > boundsTop) {
                        if (target.height() != 0) {
                            int max = Math.max(boundsTop, top);
                            // The same rule applies down the y axis: target 0..100 and bounds
                            // 50..400 give (100 + 50) / 2 = 75, minus top 0, over height 100,
                            // which is 0.75.
                            fractionY = (float) ((Math.min(boundsBottom, bottom) + max) / 2 - top) / target.height();
                        } else {
                            fractionY = 0.0f;
                        }
                    }
                } else {
                    fractionY = 0.0f;
                }
                // FloatPacker packs both fractions into one long, and each call stores it in state
                // as a new PackedFraction.
                long packed = FloatPacker.pack(fractionX, fractionY);
                state.setValue(new PackedFraction(packed));
                break;
            }
            case 4: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    Object onClick = composer.rememberedValue();
                    if (onClick == ComposerEmpty.EMPTY) {
                        // SectionLambda 8 handles the click, with Defaults.downArrow as content.
                        onClick = new SectionLambda(state, (byte) 8);
                        composer.updateRememberedValue(onClick);
                    }
                    ArgumentChecks.Button((Function0) onClick, null, false, null, null, null, Defaults.downArrow, composer, 805306374, 510);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 5: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    // Like branch 0, and unlike the other Button branches, this callback is
                    // rebuilt when state changes.
                    boolean changed = composer.changed(state);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerEmpty.EMPTY) {
                        onClick = new SectionLambda(state, (byte) 10);
                        composer.updateRememberedValue(onClick);
                    }
                    // The click goes to SectionLambda 10 with Defaults.saveContent as content; its
                    // flags constant differs from the other buttons' 805306374.
                    ArgumentChecks.Button((Function0) onClick, null, false, null, null, null, Defaults.saveContent, composer, 805306368, 510);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 6: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    Object onClick = composer.rememberedValue();
                    if (onClick == ComposerEmpty.EMPTY) {
                        onClick = new SectionLambda(state, (byte) 18);
                        composer.updateRememberedValue(onClick);
                    }
                    // SectionLambda 18 with ButtonContents.cancel.
                    ArgumentChecks.Button((Function0) onClick, null, false, null, null, null, ButtonContents.cancel, composer, 805306374, 510);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 7: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    Object onClick = composer.rememberedValue();
                    if (onClick == ComposerEmpty.EMPTY) {
                        onClick = new SectionLambda(state, (byte) 20);
                        composer.updateRememberedValue(onClick);
                    }
                    // The content is a composable made by BoundsUtils.composableLambda from key
                    // 1704025350 and ModifierLambda 2 over the same state; branch 12 does the same
                    // with key 1348668526, ModifierLambda 4 and SectionLambda 5.
                    ArgumentChecks.Button((Function0) onClick, null, false, null, null, null, BoundsUtils.composableLambda(1704025350, new ModifierLambda(state, (byte) 2), composer), composer, 805306374, 510);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 8: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    int textId;
                    // state must hold a non-null Boolean here, because unboxing null throws
                    // NullPointerException. true picks R.string.gh_keep and false picks
                    // R.string.gh_pat_hint, and the text is fetched through AppContext.getString.
                    if ((Boolean) state.getValue()) {
                        Context context = AppContext.context;
                        textId = R.string.gh_keep;
                    } else {
                        Context context = AppContext.context;
                        textId = R.string.gh_pat_hint;
                    }
                    Texts.Text(AppContext.getString(textId), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 9: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    Object onClick = composer.rememberedValue();
                    if (onClick == ComposerEmpty.EMPTY) {
                        onClick = new SectionLambda(state, (byte) 25);
                        composer.updateRememberedValue(onClick);
                    }
                    // SectionLambda 25 with TypeCasts.Header; branches 10 and 11 pair 26 with
                    // Section and 24 with Title.
                    ArgumentChecks.Button((Function0) onClick, null, false, null, null, null, TypeCasts.Header, composer, 805306374, 510);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 10: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    Object onClick = composer.rememberedValue();
                    if (onClick == ComposerEmpty.EMPTY) {
                        onClick = new SectionLambda(state, (byte) 26);
                        composer.updateRememberedValue(onClick);
                    }
                    ArgumentChecks.Button((Function0) onClick, null, false, null, null, null, TypeCasts.Section, composer, 805306374, 510);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 11: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    Object onClick = composer.rememberedValue();
                    if (onClick == ComposerEmpty.EMPTY) {
                        onClick = new SectionLambda(state, (byte) 24);
                        composer.updateRememberedValue(onClick);
                    }
                    ArgumentChecks.Button((Function0) onClick, null, false, null, null, null, TypeCasts.Title, composer, 805306374, 510);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 12: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    Object onClick = composer.rememberedValue();
                    if (onClick == ComposerEmpty.EMPTY) {
                        onClick = new SectionLambda(state, (byte) 5);
                        composer.updateRememberedValue(onClick);
                    }
                    ArgumentChecks.Button((Function0) onClick, null, false, null, null, null, BoundsUtils.composableLambda(1348668526, new ModifierLambda(state, (byte) 4), composer), composer, 805306374, 510);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 13: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    Object onClick = composer.rememberedValue();
                    if (onClick == ComposerEmpty.EMPTY) {
                        // Branches 13 to 15 send clicks to SectionLambda 12, 11 and 16, with
                        // confirm, delete and retry content.
                        onClick = new SectionLambda(state, (byte) 12);
                        composer.updateRememberedValue(onClick);
                    }
                    ArgumentChecks.Button((Function0) onClick, null, false, null, null, null, IconButtons.confirmContent, composer, 805306374, 510);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 14: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    Object onClick = composer.rememberedValue();
                    if (onClick == ComposerEmpty.EMPTY) {
                        onClick = new SectionLambda(state, (byte) 11);
                        composer.updateRememberedValue(onClick);
                    }
                    ArgumentChecks.Button((Function0) onClick, null, false, null, null, null, IconButtons.deleteContent, composer, 805306374, 510);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 15: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    Object onClick = composer.rememberedValue();
                    if (onClick == ComposerEmpty.EMPTY) {
                        onClick = new SectionLambda(state, (byte) 16);
                        composer.updateRememberedValue(onClick);
                    }
                    ArgumentChecks.Button((Function0) onClick, null, false, null, null, null, ButtonContents.retry, composer, 805306374, 510);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 16: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    // Builds one layout node with a top arrangement. On the first composition
                    // (composer.inserting) the node is created from NodeFactories.Constructor, and
                    // later compositions reuse it through useNode. Its measure policy, locals,
                    // compound key hash and modifier are set before any child is emitted, and
                    // end(true) closes the node. Branch 17 and the default repeat these steps.
                    MeasurePolicy measurePolicy = MeasureKt.measurePolicy(Arrangement.Top, NodeSetters.Alignment, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier materialized = ComposeUtils.materialize(composer, modifier);
                    ComposeDefaults.Companion.getClass();
                    NodeConstructor constructor = NodeFactories.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ContentRenderer.set(NodeSetters.SetMeasurePolicy, composer, measurePolicy);
                    ContentRenderer.set(NodeSetters.SetDensity, composer, locals);
                    Integer hash = keyHash;
                    ContentRenderer.set(NodeSetters.SetCompositeKeyHash, composer, hash);
                    ContentRenderer.end(composer);
                    ContentRenderer.set(NodeSetters.SetModifier, composer, materialized);
                    // A step that StringUtils.isBlank accepts falls back to the R.string.setup_3
                    // text.
                    String title = ((UiState) state.getValue()).step;
                    if (StringUtils.isBlank(title)) {
                        Context context = AppContext.context;
                        title = AppContext.getString(R.string.setup_3);
                    }
                    Texts.Text(title, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    // Below the title come a spacer of height 8.0f and then a spinner.
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0f));
                    IconButtons.Spinner(0L, 0L, null, composer, 54, 4);
                    composer.end(true);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 17: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    MeasurePolicy measurePolicy = MeasureKt.measurePolicy(Arrangement.Top, NodeSetters.Alignment, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier materialized = ComposeUtils.materialize(composer, modifier);
                    ComposeDefaults.Companion.getClass();
                    NodeConstructor constructor = NodeFactories.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ContentRenderer.set(NodeSetters.SetMeasurePolicy, composer, measurePolicy);
                    ContentRenderer.set(NodeSetters.SetDensity, composer, locals);
                    Integer hash = keyHash;
                    ContentRenderer.set(NodeSetters.SetCompositeKeyHash, composer, hash);
                    ContentRenderer.end(composer);
                    ContentRenderer.set(NodeSetters.SetModifier, composer, materialized);
                    // The replace group keyed -222629315 wraps the whole loop and is closed by the
                    // first end(false) after it.
                    composer.startReplaceGroup(-222629315);
                    Iterator iterator = ((UiState) state.getValue()).layers.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object step = iterator.next();
                        int nextIndex = index + 1;
                        // index counts up from 0. The check throws through throwIndexOverflow only
                        // if the int counter wraps negative, which takes more than
                        // Integer.MAX_VALUE steps.
                        if (index < 0) {
                            ArgumentChecks.throwIndexOverflow();
                            throw null;
                        }
                        // Each element of layers must be a SetupStep, and ItemRow draws it.
                        IconButtons.ItemRow((SetupStep) step, composer, 0);
                        // Divider between steps, not after the last one
                        if (index < ArgumentChecks.lastIndex(((UiState) state.getValue()).layers)) {
                            // The two paths open different replace-group keys: 236274592 with a
                            // divider and -1265357851 without. With three steps, lastIndex is 2,
                            // so steps 0 and 1 get dividers and step 2 does not.
                            composer.startReplaceGroup(236274592);
                            // The divider colour comes from the ColorScheme provided under
                            // LocalColorScheme.
                            Intrinsics.Divider(null, 0.0f, ((ColorScheme) composer.consume(LocalColorScheme.a)).divider, composer, 0, 3);
                        } else {
                            composer.startReplaceGroup(-1265357851);
                        }
                        // Closes whichever of the two per-step replace groups was just opened.
                        composer.end(false);
                        index = nextIndex;
                    }
                    composer.end(false);
                    composer.end(true);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 18: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    // The log passes through CollectionUtils.takeLast with 10 and is then joined
                    // with a newline separator into one text.
                    String text = CollectionUtils.joinToString(CollectionUtils.takeLast(10, ((UiState) state.getValue()).log), "\n", null, null, null, 62);
                    // The caption style and the secondaryText colour are both read from
                    // composition locals.
                    TextLayoutParams style = ((TypeScale) composer.consume(LocalTypeScale.a)).caption;
                    Texts.Text(text, null, ((ColorScheme) composer.consume(LocalColorScheme.a)).secondaryText, 0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            default: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    MeasurePolicy measurePolicy = MeasureKt.measurePolicy(Arrangement.Top, NodeSetters.Alignment, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier materialized = ComposeUtils.materialize(composer, modifier);
                    ComposeDefaults.Companion.getClass();
                    NodeConstructor constructor = NodeFactories.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ContentRenderer.set(NodeSetters.SetMeasurePolicy, composer, measurePolicy);
                    ContentRenderer.set(NodeSetters.SetDensity, composer, locals);
                    Integer hash = keyHash;
                    ContentRenderer.set(NodeSetters.SetCompositeKeyHash, composer, hash);
                    ContentRenderer.end(composer);
                    ContentRenderer.set(NodeSetters.SetModifier, composer, materialized);
                    composer.startReplaceGroup(-1571897406);
                    // state must hold a List of StorageEntry. Each entry becomes one StatusLine
                    // showing its label and its value formatted by IconButtons.formatValue, and an
                    // empty list emits the node with no lines.
                    for (StorageEntry entry : (List<StorageEntry>) state.getValue()) {
                        IconButtons.StatusLine(entry.label, IconButtons.formatValue(entry.value), true, composer, 384);
                    }
                    composer.end(false);
                    composer.end(true);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

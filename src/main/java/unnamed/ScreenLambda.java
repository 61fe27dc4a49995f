/*
 * Packs many small callbacks into one Function2. The kind byte chosen at construction selects
 * which of fifteen bodies invoke runs, and the four Object fields carry the values that body
 * captured. Most bodies treat the arguments as a Composer and an Integer of change flags. They
 * emit layout nodes and remember click handlers that are rebuilt only when the captured values
 * those handlers depend on change. Some bodies only forward their captures to another composable
 * with fixed flags, while kind 12 takes a String and a Boolean, saves settings and starts a
 * background load. The fields are final and set once, so an instance always runs the same body.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import dev.fox.opencode.R;
import dev.fox.opencode.chat.ChatMeta;
import dev.fox.opencode.models.McpServer;
import dev.fox.opencode.models.SlashCommand;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlin.collections.IntIterator;
import unnamed.UpdateStatus.Idle;

/**
 * Stands in wherever a two-argument function is expected. Which body runs depends only on kind,
 * and any kind outside 0 to 13 falls to the default body, which renders the screen.
 */
public final class ScreenLambda implements Function2 {
    /**
     * Selector read by the switch in invoke. It is fixed at construction, so one instance never
     * changes which body it runs.
     */
    public final byte kind;
    /**
     * Captured values whose types differ per kind and are cast inside invoke. A constructor must
     * place each value in the slot its case reads, or the cast throws ClassCastException on the
     * first call.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Puts the repository in second, obj in first, stream in third and stream2 in fourth, the
     * layout that repository-based cases such as 0, 1, 6, 11 and 12 read.
     */
    public ScreenLambda(ModelRepository modelRepository, Object obj, Object stream, Object stream2, int i, byte b2) {
        this.kind = b2;
        this.second = modelRepository;
        this.first = obj;
        this.third = stream;
        this.fourth = stream2;
    }

    /**
     * Same slot layout as the stream-based constructor, with the state flow typed as a
     * ChatStateFlow in third and the repository in second.
     */
    public ScreenLambda(ModelRepository modelRepository, Object obj, ChatStateFlow chatStateFlow, Object obj2, byte b2) {
        this.kind = b2;
        this.second = modelRepository;
        this.first = obj;
        this.third = chatStateFlow;
        this.fourth = obj2;
    }

    /**
     * Parameter order differs from slot order: obj2 is stored in third and obj3 in second. This
     * matches cases such as 2, 3, 5, 9 and 10, which read third as their second value and second
     * as their third.
     */
    public ScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, byte b2) {
        this.kind = b2;
        this.first = obj;
        this.third = obj2;
        this.second = obj3;
        this.fourth = obj4;
    }

    /**
     * Fills the slots exactly like the four-object constructor (obj2 into third, obj3 into
     * second); only its signature differs by the extra int.
     */
    public ScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, byte b2) {
        this.kind = b2;
        this.first = obj;
        this.third = obj2;
        this.second = obj3;
        this.fourth = obj4;
    }

    /**
     * Takes kind first. obj goes to first, and the repository and the two state flows fill second,
     * third and fourth in that order.
     */
    public ScreenLambda(byte b2, ModelRepository modelRepository, ChatStateFlow chatStateFlow, ChatStateFlow chatStateFlow2, Object obj) {
        this.kind = b2;
        this.first = obj;
        this.second = modelRepository;
        this.third = chatStateFlow;
        this.fourth = chatStateFlow2;
    }

    /**
     * For composable kinds, arg1 is the Composer and arg2 the Integer change flags. Kinds 2, 4, 9,
     * 10 and the default ignore arg2 and pass fixed flags from ResultUtils.changedFlags to the
     * callee instead. Kind 12 reads arg1 as a String and arg2 as a Boolean. Every branch returns
     * Unit.INSTANCE except the unknown-status path of kind 0, which returns null.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // kind selects which captured body runs; the four fields hold that body's captured values
        switch (this.kind) {
            // Update banner: a padded column with a title, optional release notes, a status line
            // chosen by the current UpdateStatus, and a row of Later, Skip and Install buttons
            // shown only while no download, verification or install is in progress.
            case 0: {
                MessageRequest request = (MessageRequest) this.first;
                String notes = request.notes;
                String version = request.version;
                State statusFlow = (State) this.third;
                ModelRepository modelRepository = (ModelRepository) this.second;
                CoroutineScope launchScope = (CoroutineScope) this.fourth;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                EmptyMarker empty = ComposerCompanion.empty;
                // Bit 0 of the flags and whether the low two bits differ from 2 go to
                // shouldExecute. When it returns false the body is skipped, and skipToGroupEnd
                // keeps what was emitted on the previous pass.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    // Pads the column by 16 and 10 on its sides before it is materialized for the
                    // node.
                    UiModifier padded = Intrinsics.symmetric(modifierCompanion, 16.0F, 10.0F);
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Keys.start, composer, 0);
                    // The composer's long compound key is folded to an int with Long.hashCode so
                    // it can be handed to the key-hash setter below.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = CancelChecks.materialize(composer, padded);
                    ComposeDefaults.nodeCompanion.getClass();
                    ComposeCallback nodeFactory = NodeFactories.constructor;
                    // The usual node emission: open a reusable node, then create it with the
                    // shared constructor on first insertion or reuse the existing one on
                    // recomposition. Every later property write targets that node until the
                    // matching endGroup(true).
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Applies measure policy, composition locals, key hash and modifier to the
                    // node. syncKey runs right after the key hash is set and before the modifier,
                    // the same order every node in this class uses.
                    NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
                    ContentRenderer.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocalMap = Keys.setLocalMap;
                    ContentRenderer.set(setLocalMap, composer, localMap);
                    Integer boxedKeyHash = keyHash;
                    NodeSetter setKeyHash = Keys.setKeyHash;
                    ContentRenderer.set(setKeyHash, composer, boxedKeyHash);
                    ContentRenderer.syncKey(composer);
                    NodeSetter setModifier = Keys.setModifier;
                    ContentRenderer.set(setModifier, composer, materialized);
                    Context context = AppContext.context;
                    String available = AppContext.getString(R.string.update_available);
                    boolean blankVersion = StringUtils.isBlank(version);
                    String fallback = "";
                    // The version suffix is appended only when the version is non-blank. For
                    // example, a version of "2.1" yields the update_available text followed by " ·
                    // 2.1", while a blank version leaves the bare text.
                    String title = available.concat(!blankVersion ? " \u00b7 ".concat(version) : "");
                    TextLayoutParams titleStyle = CancelChecks.typography(composer).title;
                    Text.show(title, null, CancelChecks.colors(composer).content, 0L, null, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                    // Notes are shown in body style only when non-blank. The else branch still
                    // opens and closes its own empty replace group, so switching between the two
                    // branches replaces one group instead of shifting the slots that follow.
                    if (!StringUtils.isBlank(notes)) {
                        composer.startReplaceGroup(-1633840751);
                        TextLayoutParams notesStyle = CancelChecks.typography(composer).body;
                        Text.show(notes, null, CancelChecks.colors(composer).content, 0L, null, 0L, 0L, 0, false, 4, 0, notesStyle, composer, 0, 24576, 114682);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1633675459);
                        composer.endGroup(false);
                    }
                    // The status is read once here to pick one of five branches. Each branch has a
                    // distinct replace-group key, so a status change swaps only the content of
                    // this group.
                    UpdateStatus status = (UpdateStatus) statusFlow.getValue();
                    if (status instanceof Downloading) {
                        composer.startReplaceGroup(-1633577437);
                        Spacers.place(composer, SizeModifiers.height(modifierCompanion, 6.0F));
                        // The progress source is a SwitchTask built from the current Downloading
                        // value. It is rebuilt whenever the status object changes, so the
                        // indicator follows each new progress report instead of holding the first
                        // one.
                        boolean statusChanged = composer.changed(status);
                        Object progressSource = composer.rememberedValue();
                        if (statusChanged || progressSource == empty) {
                            progressSource = new SwitchTask((Downloading) status, (byte) 19);
                            composer.updateRememberedValue(progressSource);
                        }
                        ProgressIndicator.linear((Function0) progressSource, SizeModifiers.fillWidth, 0L, 0L, 0, 0.0F, null, composer, 48, 124);
                        // The progress value of the Downloading status is formatted into the
                        // update_downloading string and shown in caption style under the bar.
                        String downloading = AppContext.getFormattedString(R.string.update_downloading, ((Downloading) status).progress);
                        TextLayoutParams captionStyle = CancelChecks.typography(composer).caption;
                        Text.show(downloading, null, CancelChecks.colors(composer).content, 0L, null, 0L, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else if (status instanceof Verifying) {
                        composer.startReplaceGroup(-1633193037);
                        String verifying = AppContext.getString(R.string.update_verifying);
                        TextLayoutParams captionStyle = CancelChecks.typography(composer).caption;
                        Text.show(verifying, null, CancelChecks.colors(composer).content, 0L, null, 0L, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else if (status instanceof Installing) {
                        composer.startReplaceGroup(-1633007502);
                        String installing = AppContext.getString(R.string.update_installing);
                        TextLayoutParams captionStyle = CancelChecks.typography(composer).caption;
                        Text.show(installing, null, CancelChecks.colors(composer).content, 0L, null, 0L, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else if (status instanceof Failed) {
                        composer.startReplaceGroup(-1632824974);
                        String message = ((Failed) status).message;
                        // A null failure message is replaced with the empty fallback, so the
                        // formatted update_failed text never gets "null". The error colour sets
                        // this line apart from the other status lines.
                        String failed = AppContext.getFormattedString(R.string.update_failed, message != null ? message : fallback);
                        TextLayoutParams captionStyle = CancelChecks.typography(composer).caption;
                        Text.show(failed, null, CancelChecks.colors(composer).error, 0L, null, 0L, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        // Any status other than the four handled kinds and Idle opens and closes
                        // an empty group, calls ErrorReporter.fail and returns null without
                        // closing the column.
                        if (!(status instanceof Idle)) {
                            composer.startReplaceGroup(1471322899);
                            composer.endGroup(false);
                            ErrorReporter.fail();
                            return null;
                        }
                        composer.startReplaceGroup(-1632648677);
                        composer.endGroup(false);
                    }
                    // The status value is read again for each check rather than reusing the
                    // earlier local, so the buttons appear whenever the current value is none of
                    // Downloading, Verifying or Installing; that means Idle or Failed.
                    if (!((UpdateStatus) statusFlow.getValue() instanceof Downloading) && !((UpdateStatus) statusFlow.getValue() instanceof Verifying)
                            && !((UpdateStatus) statusFlow.getValue() instanceof Installing)) {
                        composer.startReplaceGroup(1471361092);
                        // The button row fills the width and gets 6 of padding on one edge only;
                        // the other three values are zero.
                        UiModifier topPadding = Intrinsics.padding(SizeModifiers.fillWidth, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                        // Buttons are arranged toward the end of the row and centred vertically.
                        // The row reuses the node factory and setters captured for the column.
                        RowPolicy rowPolicy = RowColumn.measurePolicy(Arrangements.end, Keys.centerVertically, composer, 54);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap rowLocalMap = composer.currentLocalMap();
                        UiModifier rowModifier = CancelChecks.materialize(composer, topPadding);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ContentRenderer.set(setMeasurePolicy, composer, rowPolicy);
                        ContentRenderer.set(setLocalMap, composer, rowLocalMap);
                        ComposeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        ContentRenderer.set(setModifier, composer, rowModifier);
                        // The Later handler captures the repository and the request, so it is
                        // rebuilt when either changes and otherwise reused across recompositions.
                        boolean laterChanged = composer.changed(modelRepository) | composer.changed(request);
                        Object onLater = composer.rememberedValue();
                        if (laterChanged || onLater == empty) {
                            onLater = new ValueLambda(modelRepository, request, (byte) 0);
                            composer.updateRememberedValue(onLater);
                        }
                        IconButtons.textButton((Function0) onLater, null, false, null, null, null, ScreenSlots.laterLabel, composer, 805306368, 510);
                        boolean skipChanged = composer.changed(modelRepository);
                        Object onSkip = composer.rememberedValue();
                        if (skipChanged || onSkip == empty) {
                            // The Skip handler depends only on the repository, so a new request
                            // alone does not rebuild it.
                            onSkip = new DeferredAction(modelRepository, (byte) 0);
                            composer.updateRememberedValue(onSkip);
                        }
                        IconButtons.textButton((Function0) onSkip, null, false, null, null, null, ScreenSlots.skipLabel, composer, 805306368, 510);
                        // The Install handler also captures the coroutine scope from the fourth
                        // slot, so it is rebuilt when the scope, the repository or the request
                        // changes.
                        boolean installChanged = composer.changed(launchScope) | composer.changed(modelRepository) | composer.changed(request);
                        Object onInstall = composer.rememberedValue();
                        if (installChanged || onInstall == empty) {
                            onInstall = new ActionTask(launchScope, modelRepository, request, (byte) 10);
                            composer.updateRememberedValue(onInstall);
                        }
                        IconButtons.filledButton((Function0) onInstall, null, false, null, null, null, null, null, ScreenSlots.installLabel, composer, 805306368, 510);
                        // endGroup(true) closes the row node and endGroup(false) closes the
                        // replace group around it, in reverse order of opening.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1631986083);
                        composer.endGroup(false);
                    }
                    // Closes the column node opened at the start of this case.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Token entry block: a column holding an outlined text field bound to tokenText and,
            // only when the repository reports no token, a hint line and a help button.
            case 1: {
                ModelRepository modelRepository = (ModelRepository) this.second;
                Function1 listener = (Function1) this.first;
                ChatStateFlow tokenText = (ChatStateFlow) this.third;
                ChatStateFlow helpState = (ChatStateFlow) this.fourth;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Children are spaced 6 apart, using an arrangement built with an
                    // ErrorReporter of kind 3.
                    SpacedArrangement spacing = new SpacedArrangement(6.0F, new ErrorReporter((byte) 3));
                    ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(spacing, Keys.start, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = CancelChecks.materialize(composer, modifierCompanion);
                    ComposeDefaults.nodeCompanion.getClass();
                    ComposeCallback nodeFactory = NodeFactories.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ContentRenderer.set(Keys.setMeasurePolicy, composer, columnPolicy);
                    ContentRenderer.set(Keys.setLocalMap, composer, localMap);
                    Integer boxedKeyHash = keyHash;
                    ContentRenderer.set(Keys.setKeyHash, composer, boxedKeyHash);
                    ContentRenderer.syncKey(composer);
                    ContentRenderer.set(Keys.setModifier, composer, materialized);
                    // The field shows the current value of the token state, read on each
                    // recomposition.
                    String value = (String) tokenText.getValue();
                    FillWidthModifier fillWidth = SizeModifiers.fillWidth;
                    TextLayoutParams fieldStyle = TextDefaults.defaultStyle;
                    Object onValueChange = composer.rememberedValue();
                    EmptyMarker empty = ComposerCompanion.empty;
                    // The value-change handler captures only tokenText and is remembered with no
                    // key, so it is created on first composition and reused afterwards.
                    if (onValueChange == empty) {
                        onValueChange = new ValueSetterAction(tokenText, (byte) 14);
                        composer.updateRememberedValue(onValueChange);
                    }
                    TextFields.outlined(value, (Function1) onValueChange, fillWidth, false, fieldStyle, ScreenSlots.tokenLabel, ScreenSlots.tokenPlaceholder, null, null, null, null, null, null, true, 0,
                            0, null, null, composer, 14156208, 12582912, 8257304);
                    // hasToken on fileChecksum decides the branch. Once a token exists the hint
                    // and help button vanish, and an empty replace group keeps the slot layout
                    // stable.
                    if (!modelRepository.fileChecksum.hasToken()) {
                        composer.startReplaceGroup(1066797626);
                        Context context = AppContext.context;
                        String hint = AppContext.getString(R.string.gh_token_hint);
                        TextLayoutParams hintStyle = ((TypeScale) composer.consume(LocalTypeScale.current)).caption;
                        Text.show(hint, null, ((ColorSet) composer.consume(ColorLocals.current)).muted, 0L, null, 0L, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                        // The help handler is rebuilt when the listener instance changes.
                        // helpState is captured too but is not a key, so it is reused from the
                        // first build.
                        boolean listenerChanged = composer.changedInstance(listener);
                        Object onHelp = composer.rememberedValue();
                        if (listenerChanged || onHelp == empty) {
                            onHelp = new CallbackLambda(listener, helpState, (byte) 1);
                            composer.updateRememberedValue(onHelp);
                        }
                        IconButtons.textButton((Function0) onHelp, null, false, null, null, null, ScreenSlots.tokenHelpLabel, composer, 805306368, 510);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1067084004);
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Forwards the three strings and the context to ChipViews.chip with fixed flags from
            // changedFlags(433); arg2 is ignored.
            case 2: {
                String str = (String) this.first;
                String str2 = (String) this.third;
                String str3 = (String) this.second;
                Context context = (Context) this.fourth;
                Composer composer = (Composer) arg1;
                ChipViews.chip(str, str2, str3, context, composer, ResultUtils.changedFlags(433));
                return Unit.INSTANCE;
            }
            // Wraps content in a box whose modifier carries an event handler that writes the
            // expanded state, then invokes the menu with a dismiss handler.
            case 3: {
                UiModifier modifier = (UiModifier) this.first;
                ChatStateFlow expanded = (ChatStateFlow) this.third;
                ContentBlock content = (ContentBlock) this.second;
                Function3 menu = (Function3) this.fourth;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object onEvent = composer.rememberedValue();
                    EmptyMarker empty = ComposerCompanion.empty;
                    // Both remembered handlers capture only the expanded state and are created
                    // once, on first composition.
                    if (onEvent == empty) {
                        onEvent = new ValueSetterAction(expanded, (byte) 2);
                        composer.updateRememberedValue(onEvent);
                    }
                    UiModifier handled = NodeViews.withHandler(modifier, (Function1) onEvent);
                    // The box aligns children to the top start; the true argument is passed
                    // straight to BoxLayout.measurePolicy.
                    BoxPolicy boxPolicy = BoxLayout.measurePolicy(Keys.topStart, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = CancelChecks.materialize(composer, handled);
                    ComposeDefaults.nodeCompanion.getClass();
                    ComposeCallback nodeFactory = NodeFactories.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ContentRenderer.set(Keys.setMeasurePolicy, composer, boxPolicy);
                    ContentRenderer.set(Keys.setLocalMap, composer, localMap);
                    Integer boxedKeyHash = keyHash;
                    ContentRenderer.set(Keys.setKeyHash, composer, boxedKeyHash);
                    ContentRenderer.syncKey(composer);
                    ContentRenderer.set(Keys.setModifier, composer, materialized);
                    // The content renders before the menu, so the menu is emitted as the later
                    // child of the same box.
                    content.render(composer, 0);
                    Object onDismiss = composer.rememberedValue();
                    if (onDismiss == empty) {
                        onDismiss = new ValueTask(expanded, (byte) 3);
                        composer.updateRememberedValue(onDismiss);
                    }
                    // The menu composable receives the dismiss handler as its first argument and a
                    // fixed flag value of 6.
                    menu.invoke(onDismiss, composer, 6);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Forwards the repository, string, value source and listener to
            // ChatComposables.renderMessage with flags from changedFlags(9).
            case 4: {
                ModelRepository modelRepository = (ModelRepository) this.second;
                String str = (String) this.first;
                Function0 valueSource = (Function0) this.third;
                Function1 chatListener = (Function1) this.fourth;
                Composer composer = (Composer) arg1;
                ChatComposables.renderMessage(modelRepository, str, valueSource, chatListener, composer, ResultUtils.changedFlags(9));
                return Unit.INSTANCE;
            }
            // Confirm button for a list of rows. Each row index has a selection collection and an
            // input state at the same position, so selections and inputs must hold at least as
            // many entries as rows.
            case 5: {
                List rows = (List) this.first;
                Function1 onConfirm = (Function1) this.third;
                List selections = (List) this.second;
                List inputs = (List) this.fourth;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Iterable range = IconButtons.indices(rows);
                    // enabled unless some row has an empty selection together with a blank input
                    boolean enabled = true;
                    // An empty Collection skips the loop and leaves the button enabled. Other
                    // iterables are always walked.
                    if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                        IntIterator iterator = (IntIterator) range.iterator();
                        while (iterator.hasNext()) {
                            int index = iterator.nextInt();
                            // The first row with no selection and a blank input disables the
                            // button. For example, with selections [[], [a]] and inputs ["", "x"],
                            // index 0 matches and the loop stops, while [[], [a]] with [" note",
                            // ""] stays enabled because each row has either a selection or text.
                            if (((Collection) selections.get(index)).isEmpty()
                                    && StringUtils.isBlank((CharSequence) ((ChatStateFlow) inputs.get(index)).getValue())) {
                                enabled = false;
                                break;
                            }
                        }
                    }
                    // The click handler captures all four values, so it is rebuilt when any of
                    // them changes. The listener is compared by instance and the lists by changed.
                    boolean changed = composer.changedInstance(onConfirm) | composer.changed(rows) | composer.changed(selections) | composer.changed(inputs);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerCompanion.empty) {
                        onClick = new MultiStepTask(onConfirm, rows, selections, inputs, (byte) 3);
                        composer.updateRememberedValue(onClick);
                    }
                    // The computed enabled flag goes directly to the filled button, so clicks are
                    // ignored until every row has a selection or non-blank text.
                    IconButtons.filledButton((Function0) onClick, null, enabled, null, null, null, null, null, IconSlots.confirmLabel, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Slash-command row: a weighted column with the name and a subtitle, followed by an
            // edit text button and a delete icon button.
            case 6: {
                SlashCommand command = (SlashCommand) this.first;
                ModelRepository modelRepository = (ModelRepository) this.second;
                ChatStateFlow editState = (ChatStateFlow) this.third;
                ChatStateFlow deleteState = (ChatStateFlow) this.fourth;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                EmptyMarker empty = ComposerCompanion.empty;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    VerticalAlignment centerVertically = Keys.centerVertically;
                    ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    RowPolicy rowPolicy = RowColumn.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = CancelChecks.materialize(composer, modifierCompanion);
                    ComposeDefaults.nodeCompanion.getClass();
                    ComposeCallback nodeFactory = NodeFactories.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
                    ContentRenderer.set(setMeasurePolicy, composer, rowPolicy);
                    NodeSetter setLocalMap = Keys.setLocalMap;
                    ContentRenderer.set(setLocalMap, composer, localMap);
                    Integer boxedKeyHash = keyHash;
                    NodeSetter setKeyHash = Keys.setKeyHash;
                    ContentRenderer.set(setKeyHash, composer, boxedKeyHash);
                    ContentRenderer.syncKey(composer);
                    NodeSetter setModifier = Keys.setModifier;
                    ContentRenderer.set(setModifier, composer, materialized);
                    // A weight of 1 with fill set makes the text column take the row's remaining
                    // width, leaving the buttons at their natural size.
                    FillModifier weightModifier = new FillModifier(1.0F, true);
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Keys.start, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap columnLocalMap = composer.currentLocalMap();
                    UiModifier columnModifier = CancelChecks.materialize(composer, weightModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ContentRenderer.set(setMeasurePolicy, composer, columnPolicy);
                    ContentRenderer.set(setLocalMap, composer, columnLocalMap);
                    ComposeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    ContentRenderer.set(setModifier, composer, columnModifier);
                    // The displayed name is the command name prefixed with "/". For example, a
                    // name of "deploy" shows as "/deploy".
                    String name = ComposeHelpers.concat("/", command.getName());
                    CompositionLocalKey typographyLocal = LocalTypeScale.current;
                    Text.show(name, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typographyLocal)).label, composer, 0, 0, 131070);
                    String description = command.getDescription();
                    // A blank description falls back to the command template. The subtitle uses
                    // the muted colour and the same extra arguments as the other two-line texts in
                    // this class.
                    String subtitle = StringUtils.isBlank(description) ? command.getTemplate() : description;
                    TextLayoutParams bodyStyle = ((TypeScale) composer.consume(typographyLocal)).body;
                    Text.show(subtitle, null, ((ColorSet) composer.consume(ColorLocals.current)).muted, 0L, null, 0L, 0L, 0, false, 2, 0, bodyStyle, composer, 0, 24576, 114682);
                    // Closes the text column; the buttons that follow belong to the outer row,
                    // which is closed at the end of the case.
                    composer.endGroup(true);
                    // The edit handler captures the command and the edit state, and is rebuilt
                    // only when the command changes.
                    boolean commandChanged = composer.changed(command);
                    Object onEdit = composer.rememberedValue();
                    if (commandChanged || onEdit == empty) {
                        onEdit = new TaskRunner(command, editState, (byte) 20);
                        composer.updateRememberedValue(onEdit);
                    }
                    IconButtons.textButton((Function0) onEdit, null, false, null, null, null, NodeViews.editContent, composer, 805306368, 510);
                    // The delete handler is rebuilt when the repository or the command changes,
                    // and also captures the delete state from the fourth slot.
                    boolean deleteChanged = composer.changed(modelRepository) | composer.changed(command);
                    Object onDelete = composer.rememberedValue();
                    if (deleteChanged || onDelete == empty) {
                        onDelete = new ActionTask(modelRepository, command, deleteState, (byte) 5);
                        composer.updateRememberedValue(onDelete);
                    }
                    IconActions.iconButton((Function0) onDelete, null, false, null, null, NodeViews.deleteIcon, composer, 1572864, 62);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Single text button whose handler captures the repository, both state flows and the
            // context.
            case 7: {
                ModelRepository modelRepository = (ModelRepository) this.second;
                Context context = (Context) this.first;
                ChatStateFlow dialogState = (ChatStateFlow) this.third;
                ChatStateFlow pendingState = (ChatStateFlow) this.fourth;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Only the repository and the context are keys, so new state flow instances
                    // alone do not rebuild the handler.
                    boolean changed = composer.changed(modelRepository) | composer.changed(context);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerCompanion.empty) {
                        onClick = new MultiStepTask((byte) 4, modelRepository, dialogState, pendingState, context);
                        composer.updateRememberedValue(onClick);
                    }
                    IconButtons.textButton((Function0) onClick, null, false, null, null, null, ChatSlots.actionLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Text button labelled with the chat_39 string. Its handler captures the repository,
            // the session and the dialog state.
            case 8: {
                ModelRepository modelRepository = (ModelRepository) this.second;
                ChatMeta session = (ChatMeta) this.first;
                ChatStateFlow dialogState = (ChatStateFlow) this.third;
                Object dialog = this.fourth;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The handler is rebuilt when the repository or the session changes.
                    boolean changed = composer.changed(modelRepository) | composer.changed(session);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerCompanion.empty) {
                        onClick = new ActionTask(modelRepository, session, dialogState, (byte) 11);
                        composer.updateRememberedValue(onClick);
                    }
                    // The label lambda is wrapped with a fixed key, so the same label composable
                    // is reused across recompositions.
                    IconButtons.textButton((Function0) onClick, null, false, null, null, null, ComposableLambdas.composableLambda(-2115054598, new ButtonLabel(R.string.chat_39), composer), composer,
                            805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Forwards the value source, modifier, error state and resource state to
            // CancelChecks.panel with flags from changedFlags(1).
            case 9: {
                Function0 valueSource = (Function0) this.first;
                UiModifier modifier = (UiModifier) this.third;
                ErrorState errorState = (ErrorState) this.second;
                ResourceState resourceState = (ResourceState) this.fourth;
                Composer composer = (Composer) arg1;
                CancelChecks.panel(valueSource, modifier, errorState, resourceState, composer, ResultUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            // Forwards the colour set, shape set, type scale and content to ThemeViews.theme with
            // flags from changedFlags(1).
            case 10: {
                ColorSet colors = (ColorSet) this.first;
                ShapeSet shapes = (ShapeSet) this.third;
                TypeScale typography = (TypeScale) this.second;
                ContentBlock content = (ContentBlock) this.fourth;
                Composer composer = (Composer) arg1;
                ThemeViews.theme(colors, shapes, typography, content, composer, ResultUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            // MCP server row made of three nested nodes: the outer row, a weighted column, and a
            // title row inside it. A toggle, an edit button and a delete button follow the column.
            case 11: {
                McpServer server = (McpServer) this.first;
                ModelRepository modelRepository = (ModelRepository) this.second;
                ChatStateFlow serverState = (ChatStateFlow) this.third;
                ChatStateFlow editState = (ChatStateFlow) this.fourth;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                EmptyMarker empty = ComposerCompanion.empty;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    VerticalAlignment centerVertically = Keys.centerVertically;
                    ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    RowPolicy rowPolicy = RowColumn.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = CancelChecks.materialize(composer, modifierCompanion);
                    ComposeDefaults.nodeCompanion.getClass();
                    ComposeCallback nodeFactory = NodeFactories.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
                    ContentRenderer.set(setMeasurePolicy, composer, rowPolicy);
                    NodeSetter setLocalMap = Keys.setLocalMap;
                    ContentRenderer.set(setLocalMap, composer, localMap);
                    Integer boxedKeyHash = keyHash;
                    NodeSetter setKeyHash = Keys.setKeyHash;
                    ContentRenderer.set(setKeyHash, composer, boxedKeyHash);
                    ContentRenderer.syncKey(composer);
                    NodeSetter setModifier = Keys.setModifier;
                    ContentRenderer.set(setModifier, composer, materialized);
                    // The weighted column takes the row space left after the switch and the two
                    // buttons.
                    FillModifier weightModifier = new FillModifier(1.0F, true);
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Keys.start, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap columnLocalMap = composer.currentLocalMap();
                    UiModifier columnModifier = CancelChecks.materialize(composer, weightModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ContentRenderer.set(setMeasurePolicy, composer, columnPolicy);
                    ContentRenderer.set(setLocalMap, composer, columnLocalMap);
                    ComposeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    ContentRenderer.set(setModifier, composer, columnModifier);
                    // The title row spaces the server name and its badge 8 apart and centres them
                    // vertically.
                    RowPolicy titleRowPolicy = RowColumn.measurePolicy(new SpacedArrangement(8.0F, new ErrorReporter((byte) 3)), centerVertically, composer, 54);
                    int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap titleLocalMap = composer.currentLocalMap();
                    UiModifier titleModifier = CancelChecks.materialize(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ContentRenderer.set(setMeasurePolicy, composer, titleRowPolicy);
                    ContentRenderer.set(setLocalMap, composer, titleLocalMap);
                    ComposeHelpers.setKeyHash(titleKeyHash, composer, setKeyHash, composer);
                    ContentRenderer.set(setModifier, composer, titleModifier);
                    Text.show(server.getName(), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(LocalTypeScale.current)).label, composer, 0, 0,
                            131070);
                    int labelRes;
                    // The badge text comes from mcp_remote for remote servers and mcp_local
                    // otherwise, drawn in the accent colour.
                    if (server.getRemote()) {
                        Context context = AppContext.context;
                        labelRes = R.string.mcp_remote;
                    } else {
                        Context context = AppContext.context;
                        labelRes = R.string.mcp_local;
                    }
                    String kindLabel = AppContext.getString(labelRes);
                    CompositionLocalKey colorLocal = ColorLocals.current;
                    IconActions.badge(kindLabel, ((ColorSet) composer.consume(colorLocal)).accent, null, composer, 0);
                    // Closes the title row; the target line below belongs to the column.
                    composer.endGroup(true);
                    // Remote servers show their URL and local ones their command, muted, with the
                    // same extra arguments as the other two-line texts here.
                    String target = server.getRemote() ? server.getUrl() : server.getCommand();
                    TextLayoutParams defaultStyle = TextDefaults.defaultStyle;
                    Text.show(target, null, ((ColorSet) composer.consume(colorLocal)).muted, 0L, null, 0L, 0L, 0, false, 2, 0, defaultStyle, composer, 0, 24576, 114682);
                    // Closes the column; the toggle and buttons are children of the outer row.
                    composer.endGroup(true);
                    boolean enabled = server.getEnabled();
                    // The toggle shows the server's enabled flag. Its handler captures the
                    // repository, the server and the server state, and is rebuilt when the
                    // repository or the server changes.
                    boolean toggleChanged = composer.changed(modelRepository) | composer.changed(server);
                    Object onToggle = composer.rememberedValue();
                    if (toggleChanged || onToggle == empty) {
                        onToggle = new ActionLambda(modelRepository, server, serverState, (byte) 17);
                        composer.updateRememberedValue(onToggle);
                    }
                    Switches.toggle(enabled, (Function1) onToggle, null, false, null, composer, 0);
                    // The edit handler captures the server and the edit state, and is rebuilt only
                    // when the server changes.
                    boolean serverChanged = composer.changed(server);
                    Object onEdit = composer.rememberedValue();
                    if (serverChanged || onEdit == empty) {
                        onEdit = new ValueLambda(server, editState, (byte) 7);
                        composer.updateRememberedValue(onEdit);
                    }
                    IconButtons.textButton((Function0) onEdit, null, false, null, null, null, IconSlots.editLabel, composer, 805306368, 510);
                    // The delete handler captures the same three values as the toggle handler and
                    // uses the same two keys.
                    boolean deleteChanged = composer.changed(modelRepository) | composer.changed(server);
                    Object onDelete = composer.rememberedValue();
                    if (deleteChanged || onDelete == empty) {
                        onDelete = new ActionTask(modelRepository, server, serverState, (byte) 14);
                        composer.updateRememberedValue(onDelete);
                    }
                    IconActions.iconButton((Function0) onDelete, null, false, null, null, IconSlots.deleteIcon, composer, 1572864, 62);
                    // Closes the outer row node.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Not a composable: the arguments are a license String and a history Boolean, and the
            // body applies them before notifying the listener.
            case 12: {
                ModelRepository modelRepository = (ModelRepository) this.second;
                Function1 listener = (Function1) this.first;
                ChatStateFlow flow = (ChatStateFlow) this.third;
                Context context = (Context) this.fourth;
                String license = (String) arg1;
                boolean history = (Boolean) arg2;
                // The flag state is cleared first. The license is then written under the
                // sdkLicense key with SharedPreferences apply, which commits in memory at once and
                // writes to disk in the background.
                flow.setValue(Boolean.FALSE);
                ((SharedPreferences) modelRepository.prefs.prefs).edit().putString("sdkLicense", license).apply();
                modelRepository.prefs.setHistory(history);
                // Loading is set to true before the coroutine is launched, so observers see the
                // loading state before any work done by the update coroutine.
                modelRepository.loadingState.setValue(true);
                // The update coroutine runs on the repository's own scope with the context, so it
                // is not tied to this composable and keeps running after it leaves composition.
                Coroutines.launch(modelRepository.scope, null, new UpdateCoroutine(modelRepository, context, null, (byte) 2), 3);
                // The listener is notified last, after the settings are stored and the load has
                // started.
                listener.invoke(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            // Text button labelled with the chat_30 string. Its handler captures the repository,
            // the model source and the dialog flag.
            case 13: {
                ModelRepository modelRepository = (ModelRepository) this.second;
                Function0 model = (Function0) this.first;
                ChatStateFlow showDialog = (ChatStateFlow) this.third;
                Object dialog = this.fourth;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The model source is compared by instance and the repository by changed; a
                    // change in either rebuilds the handler.
                    boolean changed = composer.changed(modelRepository) | composer.changedInstance(model);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerCompanion.empty) {
                        onClick = new ActionTask(modelRepository, model, showDialog, (byte) 18);
                        composer.updateRememberedValue(onClick);
                    }
                    IconButtons.textButton((Function0) onClick, null, false, null, null, null, ComposableLambdas.composableLambda(2074175799, new ButtonLabel(R.string.chat_30), composer), composer,
                            805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Covers every kind not matched above and forwards the repository, the two function
            // values and the listener to ScreenViews.screen with flags from changedFlags(9).
            default: {
                ModelRepository modelRepository = (ModelRepository) this.second;
                Function0 viewModelWrapper = (Function0) this.first;
                Function1 listener = (Function1) this.third;
                Function0 dialog = (Function0) this.fourth;
                Composer composer = (Composer) arg1;
                ScreenViews.screen(modelRepository, viewModelWrapper, listener, dialog, composer, ResultUtils.changedFlags(9));
                return Unit.INSTANCE;
            }
        }
    }
}

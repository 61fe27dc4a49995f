package unnamed;

import android.content.Context;

import dev.fox.opencode.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonNull;
import kotlin.text.Regex;
import kotlin.text.MatchResult;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import java.util.Map;
import kotlinx.serialization.json.Json;
import kotlin.jvm.functions.Function2;

/**
 * Declared abstract with only static members: the composables, a few typed readers and writers for
 * state holders, and the shared slash-command regex.
 */
public abstract class ChatComposables {
    // Matches a leading slash command such as "/name" in the input field.
    public static final Regex pathPattern = new Regex("^/([A-Za-z0-9_/-]*)$");

    /**
     * Draws one generated-file card. A column holds a row with a file icon, the path in bold above
     * the file size, a text button built from the fifth argument, an outlined button built from
     * the fourth and the menu icon button. The optional label sits under the row. Group starts and
     * ends are paired by call order, so any new branch must open and close its own group.
     */
    public static final void renderFileItem(File file, String path, String label, Function1 onOpen, Function1 onDelete, Function0 menu, Composer $composer, int $changed) {
        $composer.startRestartGroup(136119206);
        // Each argument owns a three-bit slot in dirty, starting at bit 1. The values 4, 32, 256,
        // 2048, 16384 and 131072 mark file, path, label, onOpen, onDelete and menu as changed, and
        // 2, 16, 128, 1024, 8192 and 65536 mark them unchanged. OR-ing these into $changed keeps
        // any bits the caller already set for an argument.
        int dirty = $changed | ($composer.changedInstance(file) ? 4 : 2) | ($composer.changed(path) ? 32 : 16) | ($composer.changed(label) ? 256 : 128) | ($composer.changedInstance(onOpen) ? 2048 : 1024)
                | ($composer.changedInstance(onDelete) ? 16384 : 8192) | ($composer.changedInstance(menu) ? 131072 : 65536);
        // 0x12493 is 74899, which is bit 0 plus the unchanged bit of all six slots. Comparing the
        // masked value with 74898 therefore gives false only when bit 0 is clear and every slot
        // reports unchanged. That is the single case in which the whole card may be skipped.
        if ($composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The card fills the width with the theme's container colour on a rectangle shape.
            // paddingEach then applies 12, 6, 4 and 6 to the individual sides.
            UiModifier cardModifier = ModifierUtils.paddingEach(Backgrounds.background(SizeModifiers.fillWidth, ComposeUtils.colors($composer).container, ModifierUtils.rectangleShape), 12.0F, 6.0F, 4.0F, 6.0F);
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment alignStart = LayoutKeys.alignStart;
            ColumnPolicy columnPolicy = ColumnMeasure.measurePolicy(top, alignStart, $composer, 0);
            // The key hash, the current composition locals and the materialized modifier are
            // captured before the node starts, because the setters below write exactly these
            // values into the node being created or reused.
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap = $composer.currentLocals();
            UiModifier materialized = ComposeUtils.materializeModifier($composer, cardModifier);
            UiNodes.factory.getClass();
            // Node emission works in two modes. While inserting, a fresh layout node is made from
            // the shared constructor. Otherwise the node already at this position is reused.
            // Either way, the four updateNode calls then apply the measure policy, locals, key
            // hash and modifier, in that order.
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            Function0 constructor = ComposeDefaults.constructor;
            if (inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutKeys.setMeasurePolicy;
            ComposeRuntime.updateNode(setMeasurePolicy, $composer, columnPolicy);
            NodeSetter setLocalMap = LayoutKeys.setLocalMap;
            ComposeRuntime.updateNode(setLocalMap, $composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = LayoutKeys.setKeyHash;
            ComposeRuntime.updateNode(setKeyHash, $composer, keyHashValue);
            ComposeRuntime.finishKeyHash($composer);
            NodeSetter setModifier = LayoutKeys.setModifier;
            ComposeRuntime.updateNode(setModifier, $composer, materialized);
            VerticalAlignment centerVertically = LayoutKeys.alignCenterVertically;
            // The inner row centres its children vertically and uses the bare root modifier, so
            // its width comes from the card's padded column.
            RowPolicy rowPolicy = RowMeasure.measurePolicy(Arrangements.start, centerVertically, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap rowLocalMap = $composer.currentLocals();
            UiModifier rowModifier = ComposeUtils.materializeModifier($composer, ModifierCompanion.root);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeRuntime.updateNode(setMeasurePolicy, $composer, rowPolicy);
            ComposeRuntime.updateNode(setLocalMap, $composer, rowLocalMap);
            InlineHelpers.applyKeyHash(rowKeyHash, $composer, setKeyHash, $composer);
            ComposeRuntime.updateNode(setModifier, $composer, rowModifier);
            Widgets.icon(AppIcons.fileIcon, ComposeUtils.colors($composer).onContainer, 18.0F, null, $composer, 384, 8);
            Spacers.spacer($composer, SizeModifiers.width(8.0F));
            // Built with weight 1.0 and fill true, this FillModifier gives the text column the
            // width left over after the icon, the spacer and the three buttons, so the buttons end
            // up at the row's end.
            FillModifier weight = new FillModifier(1.0F, true);
            ColumnPolicy textColumnPolicy = ColumnMeasure.measurePolicy(top, alignStart, $composer, 0);
            int textKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap textLocalMap = $composer.currentLocals();
            UiModifier textModifier = ComposeUtils.materializeModifier($composer, weight);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeRuntime.updateNode(setMeasurePolicy, $composer, textColumnPolicy);
            ComposeRuntime.updateNode(setLocalMap, $composer, textLocalMap);
            InlineHelpers.applyKeyHash(textKeyHash, $composer, setKeyHash, $composer);
            ComposeRuntime.updateNode(setModifier, $composer, textModifier);
            TextLayoutParams bodyStyle = ComposeUtils.typography($composer).bodyStyle;
            FontWeight bold = FontWeight.Bold;
            // The path text gets path's change bits moved down into its own first slot (dirty >> 3
            // & 0xe, since path sat in bits 4 to 6). It can then skip when only other card
            // arguments changed.
            TextWidgets.text(path, null, ComposeUtils.colors($composer).onContainer, 0L, bold, 0L, 0L, 4, false, 1, 0, bodyStyle, $composer, dirty >> 3 & 0xe | 0x180000, 24960, 110522);
            // The size caption comes from Widgets.formatFileSize applied to file.length(). Per
            // java.io.File, a missing or unreadable file reports length 0, so such a file still
            // gets a caption. The length is read again only when the card actually recomposes.
            String sizeText = Widgets.formatFileSize(file.length());
            TextLayoutParams captionStyle = ComposeUtils.typography($composer).captionStyle;
            TextWidgets.text(sizeText, null, ComposeUtils.colors($composer).onContainer, 0L, null, 0L, 0L, 0, false, 0, 0, captionStyle, $composer, 0, 0, 131066);
            // end(true) here closes the weighted text column node. The end(true) after the buttons
            // closes the row, and the last end(true) closes the card column, so these three must
            // stay in this order.
            $composer.end(true);
            // (0xe000 & dirty) == 16384 tests onDelete's slot for exactly its changed bit.
            // Together with changedInstance(file), this decides whether the remembered ClickAction
            // must be rebuilt, so it never keeps an earlier callback or file.
            boolean deleteChanged = (0xe000 & dirty) == 16384;
            boolean deleteInvalid = $composer.changedInstance(file) | deleteChanged;
            Object deleteAction = $composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            // rememberedValue returns ComposerCompanion.Empty the first time this slot is reached.
            // The action is therefore created once and reused until the file or the callback
            // changes.
            if (deleteInvalid || deleteAction == empty) {
                deleteAction = new ClickAction(onDelete, file, (byte) 0);
                $composer.updateRememberedValue(deleteAction);
            }
            ButtonWidgets.textButton((Function0) deleteAction, null, false, null, null, null, UiParts.deleteLabel, $composer, 805306368, 510);
            // Same rebuild rule for the outlined button's action, using onOpen's slot mask 0x1c00
            // and its changed value 2048.
            boolean openChanged = (dirty & 0x1c00) == 2048;
            boolean openInvalid = $composer.changedInstance(file) | openChanged;
            Object openAction = $composer.rememberedValue();
            if (openInvalid || openAction == empty) {
                openAction = new ClickAction(onOpen, file, (byte) 1);
                $composer.updateRememberedValue(openAction);
            }
            ButtonWidgets.outlinedButton((Function0) openAction, null, false, null, null, null, null, null, UiParts.openLabel, $composer, 805306368, 510);
            // The menu lambda goes to the icon button as is. Its slot bits (dirty >> 15 & 0xe,
            // from bits 16 to 18) move into the button's first slot, so the button can skip when
            // menu is unchanged.
            Widgets.iconButton(menu, null, false, null, null, UiParts.menuIcon, $composer, dirty >> 15 & 0xe | 0x180000, 62);
            $composer.end(true);
            // The two branches use different replace-group keys. Showing or hiding the caption
            // then swaps one group for the other instead of shifting later slots. Each branch must
            // close its own group with end(false).
            if (label == null) {
                $composer.startReplaceGroup(-97274766);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-97274765);
                TextLayoutParams labelStyle = ComposeUtils.typography($composer).captionStyle;
                TextWidgets.text(label, null, ComposeUtils.colors($composer).onContainer, 0L, null, 0L, 0L, 0, false, 0, 0, labelStyle, $composer, 0, 0, 131066);
                $composer.end(false);
            }
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when something read during this pass can invalidate
        // it. The FileItemRenderer stored there holds the same six arguments and the original
        // $changed, so the card can recompose on its own.
        ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new FileItemRenderer(file, path, label, onOpen, onDelete, menu, $changed);
        }
    }

    /**
     * Builds the whole screen for sessionId. It resolves the view model, remembers per-session UI
     * state, and wires the lifecycle, scroll, load and launcher effects. It then emits one column
     * from the top bar down to the input row, followed by whichever dialogs are active. content
     * goes to the top bar. onRetry goes to the error banner's retry button and into the top bar's
     * actions lambda.
     */
    public static final void renderMessage(ModelRepository appComponents, String sessionId, Function0 content, Function1 onRetry, Composer $composer, int $changed) {
        // Layout keys, the node constructor and the Empty marker are read once into locals,
        // because the many node blocks and remember calls below reuse them.
        VerticalAlignment alignTop = LayoutKeys.alignTop;
        JobStatus failed = JobStatus.FAILED;
        NodeSetter setModifier = LayoutKeys.setModifier;
        NodeSetter setKeyHash = LayoutKeys.setKeyHash;
        NodeSetter setLocalMap = LayoutKeys.setLocalMap;
        NodeSetter setMeasurePolicy = LayoutKeys.setMeasurePolicy;
        ModifierCompanion root = ModifierCompanion.root;
        VerticalAlignment centerVertically = LayoutKeys.alignCenterVertically;
        HorizontalArrangement start = Arrangements.start;
        Function0 constructor = ComposeDefaults.constructor;
        EmptyMarker empty = ComposerCompanion.Empty;
        // Calling getClass() on each argument throws NullPointerException before any group is
        // opened. A null argument therefore fails before any composer state is touched.
        appComponents.getClass();
        sessionId.getClass();
        content.getClass();
        onRetry.getClass();
        $composer.startRestartGroup(751993016);
        // The four arguments take slots 1 to 4. Changed values are 4, 32, 256 and 2048, and
        // unchanged values are 2, 16, 128 and 1024.
        int dirty = $changed | ($composer.changedInstance(appComponents) ? 4 : 2) | ($composer.changed(sessionId) ? 32 : 16) | ($composer.changedInstance(content) ? 256 : 128) | ($composer.changedInstance(onRetry) ? 2048 : 1024);
        // 0x493 is bit 0 plus the four unchanged bits (2, 16, 128 and 1024), and 1170 is 0x492.
        // The body is skipped only when bit 0 is clear and all four arguments report unchanged.
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // A new factory is built on each executed pass and handed to the view-model lookup,
            // together with the owner, sessionId as key and the owner's default extras.
            ChatViewModelFactory factory = new ChatViewModelFactory(appComponents, sessionId);
            // sessionDirty isolates sessionId's slot (mask 0x70). The value 32 means sessionId
            // changed, and several remember calls below use this test to reset per-session state.
            int sessionDirty = dirty & 0x70;
            ViewModelOwner owner = (ViewModelOwner) $composer.consume(ViewModelOwnerLocal.local);
            // Without an owner from the composition local there is nowhere to keep the
            // ChatViewModel, so ErrorReporter.fail is called and the method returns at once.
            if (owner == null) {
                ErrorReporter.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelExtras extras = ViewModelUtils.defaultExtras(owner);
            ChatViewModel viewModel = (ChatViewModel) ComposeRuntime.viewModel(Reflection.getOrCreateKotlinClass(ChatViewModel.class), owner, sessionId, factory, extras, $composer);
            // Every later decision reads uiState through readMessageState, which casts the held
            // value to ChatUiState. Because of that, changes to the collected flow trigger
            // recomposition of this screen.
            StateHolder uiState = ChatStateFlow.collectAsState(viewModel.stateFlow, $composer);
            Context context = (Context) $composer.consume(AndroidLocals.LocalContext);
            ChatTheme theme = (ChatTheme) $composer.consume(LocalChatTheme.local);
            // The coroutine scope is remembered with no inputs, so one scope serves the screen for
            // as long as it stays in composition. It is handed to the open and share actions of
            // the file cards.
            Object scopeValue = $composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = Effects.createScope($composer);
                $composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            // fileLabel is one shared flow, so every file card shows the same label string, or no
            // caption at all while it is null.
            StateHolder fileLabelState = ChatStateFlow.collectAsState(SharedFlows.fileLabel, $composer);
            Object sessionEffect = $composer.rememberedValue();
            if (sessionEffect == empty) {
                sessionEffect = new FileLabelReset();
                $composer.updateRememberedValue(sessionEffect);
            }
            // FileLabelReset is created once, but the effect is keyed on sessionId, so it restarts
            // each time the session changes.
            Effects.launchedEffect((Function2) sessionEffect, $composer, sessionId);
            int directoryInvalid = sessionDirty == 32 ? 1 : 0;
            Object directoryValue = $composer.rememberedValue();
            // The session directory comes from appComponents.app.getPaths() and is cached until
            // sessionId changes. The file cards show their paths relative to it.
            if (directoryInvalid != 0 || directoryValue == empty) {
                directoryValue = appComponents.app.getPaths().get(sessionId).dir;
                $composer.updateRememberedValue(directoryValue);
            }
            File directory = (File) directoryValue;
            // Three boolean states start false and live as long as the screen: overflowExpanded,
            // menuExpanded and showConfirmDialog. All three go to the top bar's actions lambda,
            // and showConfirmDialog also decides whether the confirm dialog is drawn near the end.
            Object overflowValue = $composer.rememberedValue();
            if (overflowValue == empty) {
                overflowValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(overflowValue);
            }
            StateHolder overflowExpanded = (StateHolder) overflowValue;
            Object menuValue = $composer.rememberedValue();
            if (menuValue == empty) {
                menuValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(menuValue);
            }
            StateHolder menuExpanded = (StateHolder) menuValue;
            Object confirmValue = $composer.rememberedValue();
            if (confirmValue == empty) {
                confirmValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(confirmValue);
            }
            StateHolder showConfirmDialog = (StateHolder) confirmValue;
            ListState listState = ListStates.remember($composer);
            ActivityLifecycle lifecycle = ((StateOwner) $composer.consume(AndroidLocals.LocalLifecycleOwner)).lifecycle();
            // The lifecycle observer is rebuilt when either the view model or the lifecycle
            // instance changes. lifecycleEffect receives both, so it can register again for a new
            // pair.
            boolean observerInvalid = $composer.changedInstance(viewModel) | $composer.changedInstance(lifecycle);
            Object observer = $composer.rememberedValue();
            if (observerInvalid || observer == empty) {
                observer = new DispatchLambda(lifecycle, viewModel, (byte) 12);
                $composer.updateRememberedValue(observer);
            }
            Effects.lifecycleEffect(lifecycle, viewModel, (Function1) observer, $composer);
            // autoScroll starts at true and is recreated as true for each new session. Opening
            // another session therefore follows the newest content again.
            int autoScrollInvalid = sessionDirty == 32 ? 1 : 0;
            Object autoScrollValue = $composer.rememberedValue();
            if (autoScrollInvalid != 0 || autoScrollValue == empty) {
                autoScrollValue = ComposeRuntime.mutableStateOf(Boolean.TRUE);
                $composer.updateRememberedValue(autoScrollValue);
            }
            StateHolder autoScroll = (StateHolder) autoScrollValue;
            boolean followInvalid = $composer.changed(listState) | $composer.changed(autoScroll);
            Object followEffect = $composer.rememberedValue();
            if (followInvalid || followEffect == empty) {
                // Two SendChatMessage effects share listState and autoScroll and differ only in
                // their variant byte. Both are keyed on listState, so each keeps running for as
                // long as the same list state exists.
                followEffect = new SendChatMessage(listState, autoScroll, null, (byte) 0);
                $composer.updateRememberedValue(followEffect);
            }
            Effects.launchedEffect((Function2) followEffect, $composer, listState);
            boolean trackInvalid = $composer.changed(listState) | $composer.changed(autoScroll);
            Object trackEffect = $composer.rememberedValue();
            if (trackInvalid || trackEffect == empty) {
                trackEffect = new SendChatMessage(listState, autoScroll, null, (byte) 1);
                $composer.updateRememberedValue(trackEffect);
            }
            Effects.launchedEffect((Function2) trackEffect, $composer, listState);
            // Three keys track growth of the conversation: the message count, the part count of
            // the last message and the text length of the last message's last part. Any change
            // restarts the scroll effect. For example, a streamed reply going from 120 to 135
            // characters changes only lastTextLength, and that alone is enough.
            Integer messageCount = readMessageState(uiState).messages.size();
            Message2 lastMessage = (Message2) Collections2.lastOrNull(readMessageState(uiState).messages);
            List lastParts;
            Integer lastPartCount;
            // lastPartCount is null when there are no messages or when the last message has a null
            // parts list. Null still works as an effect key, so going from null to 1 also triggers
            // the effect.
            if (lastMessage != null && (lastParts = lastMessage.parts) != null) {
                lastPartCount = lastParts.size();
            } else {
                lastPartCount = null;
            }
            Message2 newestMessage = (Message2) Collections2.lastOrNull(readMessageState(uiState).messages);
            List newestParts;
            MessagePart lastPart;
            String lastText;
            Integer lastTextLength;
            // lastTextLength stays null unless the last message has a last part whose text is
            // non-null. A trailing tool part with null text gives null even while earlier parts
            // are growing.
            if (newestMessage != null && (newestParts = newestMessage.parts) != null && (lastPart = (MessagePart) Collections2.lastOrNull(newestParts)) != null && (lastText = lastPart.text) != null) {
                lastTextLength = lastText.length();
            } else {
                lastTextLength = null;
            }
            // The scroll effect lambda is rebuilt when autoScroll, uiState or listState changes.
            // The effect itself restarts only when one of the three count keys passed below
            // changes.
            boolean scrollInvalid = $composer.changed(autoScroll) | $composer.changed(uiState) | $composer.changed(listState);
            Object scrollEffect = $composer.rememberedValue();
            if (scrollInvalid || scrollEffect == empty) {
                scrollEffect = new ScrollEffect(listState, autoScroll, uiState, null, (byte) 12);
                $composer.updateRememberedValue(scrollEffect);
            }
            Effects.launchedEffect3(messageCount, lastPartCount, lastTextLength, (Function2) scrollEffect, $composer);
            // Each launcher pairs an Arrangements contract variant with a ChatActionHandler
            // variant bound to the view model. The handler is rebuilt only for a new view model
            // instance. The three LauncherRefs are used in the input row: attachLauncher by the
            // attach button, fileLauncher by the file button and pickerLauncher by the picker
            // button.
            Arrangements attachContract = new Arrangements((byte) 1);
            boolean attachInvalid = $composer.changedInstance(viewModel);
            Object attachResult = $composer.rememberedValue();
            if (attachInvalid || attachResult == empty) {
                attachResult = new ChatActionHandler(viewModel, (byte) 1);
                $composer.updateRememberedValue(attachResult);
            }
            LauncherRef attachLauncher = Effects.rememberLauncher(attachContract, (Function1) attachResult, $composer, 0);
            Arrangements fileContract = new Arrangements((byte) 0);
            boolean fileInvalid = $composer.changedInstance(viewModel);
            Object fileResult = $composer.rememberedValue();
            if (fileInvalid || fileResult == empty) {
                fileResult = new ChatActionHandler(viewModel, (byte) 2);
                $composer.updateRememberedValue(fileResult);
            }
            LauncherRef fileLauncher = Effects.rememberLauncher(fileContract, (Function1) fileResult, $composer, 0);
            Arrangements pickerContract = new Arrangements((byte) 4);
            boolean pickerInvalid = $composer.changedInstance(viewModel);
            Object pickerResult = $composer.rememberedValue();
            if (pickerInvalid || pickerResult == empty) {
                pickerResult = new ChatActionHandler(viewModel, (byte) 3);
                $composer.updateRememberedValue(pickerResult);
            }
            LauncherRef pickerLauncher = Effects.rememberLauncher(pickerContract, (Function1) pickerResult, $composer, 0);
            // The load effect is keyed only on Unit, which never changes, so it does not restart
            // while this screen stays in composition. A new view model instance does rebuild the
            // remembered lambda.
            Unit unit = Unit.INSTANCE;
            boolean loadInvalid = $composer.changedInstance(viewModel);
            Object loadEffect = $composer.rememberedValue();
            if (loadInvalid || loadEffect == empty) {
                loadEffect = new ChatOperationCoroutine(viewModel, null, (byte) 0);
                $composer.updateRememberedValue(loadEffect);
            }
            Effects.launchedEffect((Function2) loadEffect, $composer, unit);
            // pendingText holds the text for the editable dialog at the end of the screen, and
            // null means no dialog. It is reset to null whenever sessionId changes. The top bar's
            // actions lambda receives it, and the dialog's own buttons receive it too.
            int pendingInvalid = sessionDirty == 32 ? 1 : 0;
            Object pendingValue = $composer.rememberedValue();
            if (pendingInvalid != 0 || pendingValue == empty) {
                pendingValue = ComposeRuntime.mutableStateOf(null);
                $composer.updateRememberedValue(pendingValue);
            }
            StateHolder pendingText = (StateHolder) pendingValue;
            // The screen column fills the available size and takes IME padding, which keeps the
            // input row above the on-screen keyboard.
            UiModifier screenModifier = UiParts.imePadding(SizeModifiers.fillMaxSize(root));
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment alignStart = LayoutKeys.alignStart;
            ColumnPolicy columnPolicy = ColumnMeasure.measurePolicy(top, alignStart, $composer, 0);
            int keyHash = Long.hashCode(ButtonWidgets.compoundKeyHash($composer));
            LocalMap localMap = $composer.localsMap();
            UiModifier materialized = ComposeUtils.materializeModifier($composer, screenModifier);
            UiNodes.factory.getClass();
            $composer.startReusableNode();
            if ($composer.isInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeRuntime.updateNode(setMeasurePolicy, $composer, columnPolicy);
            ComposeRuntime.updateNode(setLocalMap, $composer, localMap);
            InlineHelpers.applyKeyHash(keyHash, $composer, setKeyHash, $composer);
            ComposeRuntime.updateNode(setModifier, $composer, materialized);
            // The status text is chosen by the ordinal of status. Ordinals 0, 1, 2 and 4 each map
            // to one string resource, and ordinal 3 picks between two resources depending on
            // running. Any other ordinal calls ErrorReporter.unreachable and returns.
            int ordinal = readMessageState(uiState).status.ordinal();
            String statusText;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                ErrorReporter.unreachable();
                                return;
                            }
                            Context appContext = AppContext.context;
                            statusText = AppContext.string(R.string.chat_6);
                        } else {
                            int statusRes;
                            if (readMessageState(uiState).running) {
                                Context appContext = AppContext.context;
                                statusRes = R.string.chat_4;
                            } else {
                                Context appContext = AppContext.context;
                                statusRes = R.string.chat_5;
                            }
                            statusText = AppContext.string(statusRes);
                        }
                    } else {
                        Context appContext = AppContext.context;
                        statusText = AppContext.string(R.string.chat_3);
                    }
                } else {
                    Context appContext = AppContext.context;
                    statusText = AppContext.string(R.string.chat_2);
                }
            } else {
                Context appContext = AppContext.context;
                statusText = AppContext.string(R.string.chat_1);
            }
            // A blank title falls back to a string resource. For example, a title of two spaces
            // shows the fallback text, not empty space.
            String title = readMessageState(uiState).title;
            // The actions slot of the top bar is a composable lambda capturing the menu, overflow
            // and confirm states, pendingText, uiState, onRetry, sessionId, context and the view
            // model. content's slot bits (dirty & 0x380) are passed through, so the bar can skip
            // when content is unchanged.
            Widgets.topBar(StringUtils.isBlank(title) ? AppContext.string(R.string.chat_7) : title, statusText, content, null,
                    ComposeLambdas.composableLambda(-2067211163, new ChatComposablesLambda4(menuExpanded, pendingText, uiState, onRetry, sessionId, context, viewModel, showConfirmDialog, overflowExpanded), $composer), $composer,
                    dirty & 0x380 | 0x6000, 8);
            // The status banner is shown only for QUEUED, STARTING and FAILED. Every other status
            // opens and closes an empty replace group, so the slots below keep their positions.
            if (readMessageState(uiState).status != JobStatus.QUEUED && readMessageState(uiState).status != JobStatus.STARTING && readMessageState(uiState).status != failed) {
                $composer.startReplaceGroup(-198632140);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-199175105);
                UiModifier fullWidth = SizeModifiers.fillMaxWidth(root);
                CompositionLocalKey colorsKey = LocalColors.local;
                UiModifier bannerModifier = ModifierUtils.paddingSymmetric(Backgrounds.backgroundColor(((ColorPalette) $composer.consume(colorsKey)).statusBackground, fullWidth), 16.0F, 8.0F);
                ColumnPolicy bannerPolicy = ColumnMeasure.measurePolicy(top, alignStart, $composer, 0);
                int bannerKeyHash = Long.hashCode(ButtonWidgets.compoundKeyHash($composer));
                LocalMap bannerLocalMap = $composer.localsMap();
                UiModifier bannerMaterialized = ComposeUtils.materializeModifier($composer, bannerModifier);
                $composer.startReusableNode();
                if ($composer.isInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                ComposeRuntime.updateNode(setMeasurePolicy, $composer, bannerPolicy);
                ComposeRuntime.updateNode(setLocalMap, $composer, bannerLocalMap);
                InlineHelpers.applyKeyHash(bannerKeyHash, $composer, setKeyHash, $composer);
                ComposeRuntime.updateNode(setModifier, $composer, bannerMaterialized);
                // The state's own statusMessage wins. When it is null, the banner repeats the
                // statusText computed above.
                String statusMessage = readMessageState(uiState).statusMessage;
                if (statusMessage == null) {
                    statusMessage = statusText;
                }
                TextLayoutParams bodyStyle = ((TypeScale) $composer.consume(LocalTypeScale.local)).bodyStyle;
                long statusColor;
                // FAILED colours the message with the theme's error colour and adds a retry text
                // button that acts on the view model. QUEUED and STARTING show a progress
                // indicator instead.
                if (readMessageState(uiState).status == failed) {
                    $composer.startReplaceGroup(-1406330238);
                    $composer.endReplaceGroup();
                    statusColor = theme.error;
                } else {
                    $composer.startReplaceGroup(-1406329112);
                    statusColor = ((ColorPalette) $composer.consume(colorsKey)).mutedText;
                    $composer.endReplaceGroup();
                }
                TextWidgets.text(statusMessage, null, statusColor, 0L, null, 0L, 0L, 0, false, 0, 0, bodyStyle, $composer, 0, 0, 131066);
                if (readMessageState(uiState).status == failed) {
                    $composer.startReplaceGroup(-1406326929);
                    boolean retryInvalid = $composer.changedInstance(viewModel);
                    Object retryAction = $composer.rememberedValue();
                    if (retryInvalid || retryAction == empty) {
                        retryAction = new ViewModelAction(viewModel, (byte) 1);
                        $composer.updateRememberedValue(retryAction);
                    }
                    ButtonWidgets.textButton((Function0) retryAction, null, false, null, null, null, UiParts.retryLabel, $composer, 805306368, 510);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-1406323701);
                    Widgets.progressIndicator(0L, 0L, ModifierUtils.paddingOf(root, 0.0F, 6.0F, 0.0F, 0.0F, 13), $composer, 438, 0);
                    $composer.endReplaceGroup();
                }
                $composer.endNode();
                $composer.endReplaceGroup();
            }
            // While streaming is true, a chip-coloured row shows a fixed resource text that takes
            // the remaining width through the weighted FillModifier.
            if (readMessageState(uiState).streaming) {
                $composer.startReplaceGroup(-198596149);
                UiModifier fullWidth = SizeModifiers.fillMaxWidth(root);
                UiModifier bannerModifier = ModifierUtils.paddingSymmetric(Backgrounds.backgroundColor(((ColorPalette) $composer.consume(LocalColors.local)).chipBackground, fullWidth), 16.0F, 6.0F);
                RowPolicy bannerPolicy = RowMeasure.measurePolicy(start, centerVertically, $composer, 48);
                int bannerKeyHash = Long.hashCode(ButtonWidgets.compoundKeyHash($composer));
                LocalMap bannerLocalMap = $composer.localsMap();
                UiModifier bannerMaterialized = ComposeUtils.materializeModifier($composer, bannerModifier);
                $composer.startReusableNode();
                if ($composer.isInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                ComposeRuntime.updateNode(setMeasurePolicy, $composer, bannerPolicy);
                ComposeRuntime.updateNode(setLocalMap, $composer, bannerLocalMap);
                InlineHelpers.applyKeyHash(bannerKeyHash, $composer, setKeyHash, $composer);
                ComposeRuntime.updateNode(setModifier, $composer, bannerMaterialized);
                String bannerText = AppContext.string(R.string.chat_13);
                TextLayoutParams bodyStyle = ((TypeScale) $composer.consume(LocalTypeScale.local)).bodyStyle;
                long bannerColor = theme.bannerText;
                TextWidgets.text(bannerText, new FillModifier(1.0F, true), bannerColor, 0L, null, 0L, 0L, 0, false, 0, 0, bodyStyle, $composer, 0, 0, 131064);
                $composer.endNode();
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-198249228);
                $composer.endReplaceGroup();
            }
            // The error banner appears only while error is non-null. The error text takes the free
            // width, a retry button is added only when retryable is true, and a close icon acting
            // on the view model is always present.
            String errorText = readMessageState(uiState).error;
            if (errorText == null) {
                $composer.startReplaceGroup(-198209766);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-198209765);
                UiModifier fullWidth = SizeModifiers.fillMaxWidth(root);
                CompositionLocalKey colorsKey = LocalColors.local;
                UiModifier bannerModifier = ModifierUtils.paddingEach(Backgrounds.backgroundColor(((ColorPalette) $composer.consume(colorsKey)).errorBackground, fullWidth), 16.0F, 6.0F, 4.0F, 6.0F);
                RowPolicy bannerPolicy = RowMeasure.measurePolicy(start, centerVertically, $composer, 48);
                int bannerKeyHash = Long.hashCode(ButtonWidgets.compoundKeyHash($composer));
                LocalMap bannerLocalMap = $composer.localsMap();
                UiModifier bannerMaterialized = ComposeUtils.materializeModifier($composer, bannerModifier);
                $composer.startReusableNode();
                if ($composer.isInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                ComposeRuntime.updateNode(setMeasurePolicy, $composer, bannerPolicy);
                ComposeRuntime.updateNode(setLocalMap, $composer, bannerLocalMap);
                InlineHelpers.applyKeyHash(bannerKeyHash, $composer, setKeyHash, $composer);
                ComposeRuntime.updateNode(setModifier, $composer, bannerMaterialized);
                TextLayoutParams bodyStyle = ((TypeScale) $composer.consume(LocalTypeScale.local)).bodyStyle;
                long errorColor = ((ColorPalette) $composer.consume(colorsKey)).errorText;
                TextWidgets.text(errorText, new FillModifier(1.0F, true), errorColor, 0L, null, 0L, 0L, 0, false, 0, 0, bodyStyle, $composer, 0, 0, 131064);
                if (readMessageState(uiState).retryable) {
                    $composer.startReplaceGroup(-1451331411);
                    // This retry wraps onRetry and is rebuilt only when onRetry's slot shows
                    // changed (mask 0x1c00, value 2048). The FAILED banner's retry above acts on
                    // the view model instead.
                    int retryInvalid = (dirty & 0x1c00) == 2048 ? 1 : 0;
                    Object retryAction = $composer.rememberedValue();
                    if (retryInvalid != 0 || retryAction == empty) {
                        retryAction = new ChatActionHandler3(onRetry, (byte) 0);
                        $composer.updateRememberedValue(retryAction);
                    }
                    ButtonWidgets.textButton((Function0) retryAction, null, false, null, null, null, UiParts.errorActionLabel, $composer, 805306368, 510);
                } else {
                    $composer.startReplaceGroup(-2041538314);
                }
                $composer.endReplaceGroup();
                boolean dismissInvalid = $composer.changedInstance(viewModel);
                Object dismissAction = $composer.rememberedValue();
                if (dismissInvalid || dismissAction == empty) {
                    dismissAction = new ViewModelAction(viewModel, (byte) 2);
                    $composer.updateRememberedValue(dismissAction);
                }
                Widgets.iconButton((Function0) dismissAction, null, false, null, null, UiParts.closeIcon, $composer, 1572864, 62);
                $composer.endNode();
                $composer.endReplaceGroup();
            }
            if (!readMessageState(uiState).todos.isEmpty()) {
                $composer.startReplaceGroup(-1668940096);
                renderTodoList(readMessageState(uiState).todos, $composer, 0);
            } else {
                $composer.startReplaceGroup(-197518124);
            }
            $composer.endReplaceGroup();
            // The message list takes the column's leftover height through the weighted
            // FillModifier and uses 12 of content padding. Its item lambda is rebuilt when
            // uiState, sessionId or theme changes.
            UiModifier listModifier = SizeModifiers.fillMaxWidth(new FillModifier(1.0F, true));
            InsetPadding listPadding = Intrinsics.contentPadding(12.0F);
            boolean listInvalid = $composer.changed(uiState) | sessionDirty == 32 | $composer.changed(theme);
            Object listContent = $composer.rememberedValue();
            if (listInvalid || listContent == empty) {
                listContent = new ActionLambda(uiState, sessionId, theme, (byte) 8);
                $composer.updateRememberedValue(listContent);
            }
            ButtonWidgets.lazyColumn(384, 504, null, null, null, null, (Function1) listContent, $composer, listState, listModifier, listPadding, false);
            $composer.startReplaceGroup(-1668913736);
            // Files the user dismissed are hidden by a key of the form path@lastModified, for
            // example "notes.txt@1234". A file rewritten later gets a new lastModified, so it
            // shows up again even after an earlier dismissal.
            Iterable files = readMessageState(uiState).files;
            ArrayList visibleFiles = new ArrayList<>();
            for (Object item : files) {
                File candidate = (File) item;
                if (!readMessageState(uiState).dismissedFiles.contains(candidate.getPath() + "@" + candidate.lastModified())) {
                    visibleFiles.add(item);
                }
            }
            // The cards are emitted in one replace group without per-file keys, so remembered
            // actions match by position. The actions remembered in the third iteration belong to
            // whichever file is third in visibleFiles on that pass.
            int size = visibleFiles.size();
            int index = 0;
            while (index < size) {
                Object item = visibleFiles.get(index);
                index++;
                File visibleFile = (File) item;
                // The card shows the file's path relative to the session directory. For a file at
                // dir/out/a.txt, the path shown is out/a.txt.
                String relativePath = FileLinks.relativeTo(visibleFile, directory).getPath();
                relativePath.getClass();
                String fileLabel = readFileLabel(fileLabelState);
                boolean openInvalid = $composer.changedInstance(context) | $composer.changedInstance(scope);
                Object openAction = $composer.rememberedValue();
                if (openInvalid || openAction == empty) {
                    openAction = new DispatchLambda(context, scope, (byte) 13);
                    $composer.updateRememberedValue(openAction);
                }
                Function1 onOpen = (Function1) openAction;
                // The share-style action depends on scope, on appComponents (slot value 4 or a new
                // instance) and on sessionId. It goes into renderFileItem's fifth parameter. The
                // DispatchLambda built from context and scope goes into the fourth, and the
                // TaskRunner bound to the view model and this file goes into the sixth.
                boolean shareInvalid = $composer.changedInstance(scope) | ((dirty & 0xe) == 4 || $composer.changedInstance(appComponents)) | sessionDirty == 32;
                Object shareAction = $composer.rememberedValue();
                if (shareInvalid || shareAction == empty) {
                    shareAction = new ActionLambda(scope, appComponents, sessionId, (byte) 7);
                    $composer.updateRememberedValue(shareAction);
                }
                Function1 onShare = (Function1) shareAction;
                boolean dismissInvalid = $composer.changedInstance(viewModel) | $composer.changedInstance(visibleFile);
                Object dismissAction = $composer.rememberedValue();
                if (dismissInvalid || dismissAction == empty) {
                    dismissAction = new TaskRunner(viewModel, visibleFile, (byte) 15);
                    $composer.updateRememberedValue(dismissAction);
                }
                // Passing 0 for $changed gives the card no change information, so it compares each
                // argument itself through the composer.
                renderFileItem(visibleFile, relativePath, fileLabel, onOpen, onShare, (Function0) dismissAction, $composer, 0);
            }
            $composer.endReplaceGroup();
            ModifierUtils.divider(null, 0.0F, ((ColorPalette) $composer.consume(LocalColors.local)).dividerColor, $composer, 0, 3);
            // Attachment chips appear only when the state has at least one attachment. The row
            // scrolls horizontally, so any number of chips fits on one line.
            if (!readMessageState(uiState).attachments.isEmpty()) {
                $composer.startReplaceGroup(-195917842);
                UiModifier chipsModifier = ModifierUtils.paddingSymmetric(Widgets.horizontalScroll(SizeModifiers.fillMaxWidth(root), Widgets.rememberScrollState($composer)), 8.0F, 4.0F);
                RowPolicy chipsPolicy = RowMeasure.measurePolicy(new SpacedArrangement(6.0F, new ErrorReporter((byte) 3)), alignTop, $composer, 6);
                int chipsKeyHash = Long.hashCode(ButtonWidgets.compoundKeyHash($composer));
                LocalMap chipsLocalMap = $composer.localsMap();
                UiModifier chipsMaterialized = ComposeUtils.materializeModifier($composer, chipsModifier);
                UiNodes.factory.getClass();
                $composer.startReusableNode();
                if ($composer.isInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                ComposeRuntime.updateNode(setMeasurePolicy, $composer, chipsPolicy);
                ComposeRuntime.updateNode(setLocalMap, $composer, chipsLocalMap);
                InlineHelpers.applyKeyHash(chipsKeyHash, $composer, setKeyHash, $composer);
                ComposeRuntime.updateNode(setModifier, $composer, chipsMaterialized);
                $composer.startReplaceGroup(1296143009);
                for (Attachment attachment : (List<Attachment>) readMessageState(uiState).attachments) {
                    // Each chip uses the chip background with rounded corners. It shows an image
                    // or document icon according to attachment.image, the name limited to a width
                    // of 160, and a remove button bound to the view model and this attachment.
                    UiModifier chipModifier = ModifierUtils.paddingOf(Backgrounds.background(root, ((ColorPalette) $composer.consume(LocalColors.local)).chipBackground, ShapeFactory.rounded(6.0F)), 8.0F, 0.0F, 0.0F, 0.0F, 14);
                    RowPolicy chipPolicy = RowMeasure.measurePolicy(start, centerVertically, $composer, 48);
                    int chipKeyHash = Long.hashCode(ButtonWidgets.compoundKeyHash($composer));
                    LocalMap chipLocalMap = $composer.localsMap();
                    UiModifier chipMaterialized = ComposeUtils.materializeModifier($composer, chipModifier);
                    UiNodes.factory.getClass();
                    $composer.startReusableNode();
                    if ($composer.isInserting()) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }
                    ComposeRuntime.updateNode(setMeasurePolicy, $composer, chipPolicy);
                    ComposeRuntime.updateNode(setLocalMap, $composer, chipLocalMap);
                    InlineHelpers.applyKeyHash(chipKeyHash, $composer, setKeyHash, $composer);
                    ComposeRuntime.updateNode(setModifier, $composer, chipMaterialized);
                    Widgets.icon(attachment.image ? AppIcons.imageIcon : AppIcons.documentIcon, 0L, 14.0F, null, $composer, 384, 10);
                    String attachmentName = attachment.name;
                    TextLayoutParams captionStyle = ((TypeScale) $composer.consume(LocalTypeScale.local)).captionStyle;
                    TextWidgets.text(attachmentName, SizeModifiers.widthInMax(ModifierUtils.paddingOf(root, 4.0F, 0.0F, 0.0F, 0.0F, 14), 160.0F), 0L, 0L, null, 0L, 0L, 2, false, 1,
                            0, captionStyle, $composer, 48, 24960, 110588);
                    // The remove action is rebuilt when the view model or the attachment instance
                    // changes. Like the file cards, the chips are matched to remembered slots by
                    // position in the list.
                    boolean removeInvalid = $composer.changedInstance(viewModel) | $composer.changedInstance(attachment);
                    Object removeAction = $composer.rememberedValue();
                    if (removeInvalid || removeAction == empty) {
                        removeAction = new TaskRunner(viewModel, attachment, (byte) 16);
                        $composer.updateRememberedValue(removeAction);
                    }
                    Widgets.iconButton((Function0) removeAction, null, false, null, null, UiParts.removeIcon, $composer, 1572864, 62);
                    $composer.endNode();
                }
                $composer.endReplaceGroup();
                $composer.endNode();
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-195020268);
                $composer.endReplaceGroup();
            }
            // The anchored pattern makes group 1 the whole text after the slash. "/rev" gives
            // "rev", a lone "/" gives an empty string, and "/rev x" does not match because a space
            // is outside the character class.
            Regex regex = ChatComposables.pathPattern;
            String input = viewModel.inputText();
            regex.getClass();
            input.getClass();
            Matcher matcher = regex.toPattern().matcher(input);
            matcher.getClass();
            // matchAt is asked for a match at index 0 of the current input text. With the
            // pattern's anchors, a match exists only when the whole input is a single slash
            // command.
            MatchResult match = ComposableLambdas.matchAt(matcher, 0, input);
            String commandPrefix;
            if (match != null) {
                commandPrefix = (String) match.getGroupValues().get(1);
            } else {
                commandPrefix = null;
            }
            // Suggestions are the commands whose name starts with the prefix, case-sensitively,
            // cut to the first 10. For example, "/re" might list "review" and "reset", and an
            // empty prefix lists the first 10 commands.
            if (commandPrefix != null) {
                $composer.startReplaceGroup(-194785753);
                Iterable commands = viewModel.commands();
                ArrayList matching = new ArrayList<>();
                for (Object item : commands) {
                    if (StringsKt.startsWith(((Command) item).name, commandPrefix, false)) {
                        matching.add(item);
                    }
                }
                List suggestions = Collections2.take(10, matching);
                // An empty suggestion list emits only an empty replace group, so typing an unknown
                // command shows no chip row.
                if (!suggestions.isEmpty()) {
                    $composer.startReplaceGroup(-194655367);
                    UiModifier chipsModifier = ModifierUtils.paddingSymmetric(Widgets.horizontalScroll(SizeModifiers.fillMaxWidth(root), Widgets.rememberScrollState($composer)), 8.0F, 4.0F);
                    RowPolicy chipsPolicy = RowMeasure.measurePolicy(new SpacedArrangement(6.0F, new ErrorReporter((byte) 3)), alignTop, $composer, 6);
                    int chipsKeyHash = Long.hashCode(ButtonWidgets.compoundKeyHash($composer));
                    LocalMap chipsLocalMap = $composer.localsMap();
                    UiModifier chipsMaterialized = ComposeUtils.materializeModifier($composer, chipsModifier);
                    UiNodes.factory.getClass();
                    $composer.startReusableNode();
                    if ($composer.isInserting()) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }
                    ComposeRuntime.updateNode(setMeasurePolicy, $composer, chipsPolicy);
                    ComposeRuntime.updateNode(setLocalMap, $composer, chipsLocalMap);
                    InlineHelpers.applyKeyHash(chipsKeyHash, $composer, setKeyHash, $composer);
                    ComposeRuntime.updateNode(setModifier, $composer, chipsMaterialized);
                    $composer.startReplaceGroup(-1713683608);
                    for (Command command : (List<Command>) suggestions) {
                        CompositionLocalKey colorsKey = LocalColors.local;
                        UiModifier chipBackground = Backgrounds.background(root, ((ColorPalette) $composer.consume(colorsKey)).chipBackground, ShapeFactory.rounded(8.0F));
                        // Each chip's tap action is a TaskRunner bound to the view model and the
                        // command. It is rebuilt when either instance changes, and the chip shows
                        // the name with a leading slash in the accent colour.
                        boolean selectInvalid = $composer.changedInstance(viewModel) | $composer.changedInstance(command);
                        Object selectAction = $composer.rememberedValue();
                        if (selectInvalid || selectAction == empty) {
                            selectAction = new TaskRunner(viewModel, command, (byte) 17);
                            $composer.updateRememberedValue(selectAction);
                        }
                        UiModifier chipModifier = Intrinsics.paddingSymmetric(UiParts.clickable(chipBackground, false, null, (Function0) selectAction, 15), 10.0F, 6.0F);
                        BoxPolicy boxPolicy = BoxLayout.measurePolicy(LayoutKeys.alignCenter, false);
                        int chipKeyHash = Long.hashCode(ButtonWidgets.compoundKeyHash($composer));
                        LocalMap chipLocalMap = $composer.localsMap();
                        UiModifier chipMaterialized = ComposeUtils.materializeModifier($composer, chipModifier);
                        UiNodes.factory.getClass();
                        $composer.startReusableNode();
                        if ($composer.isInserting()) {
                            $composer.createNode(constructor);
                        } else {
                            $composer.useNode();
                        }
                        ComposeRuntime.updateNode(setMeasurePolicy, $composer, boxPolicy);
                        ComposeRuntime.updateNode(setLocalMap, $composer, chipLocalMap);
                        InlineHelpers.applyKeyHash(chipKeyHash, $composer, setKeyHash, $composer);
                        ComposeRuntime.updateNode(setModifier, $composer, chipMaterialized);
                        String commandText = InlineHelpers.concat2("/", command.name);
                        TextLayoutParams monospaceStyle = LocalChatTheme.monospaceStyle;
                        TextWidgets.text(commandText, null, ((ColorPalette) $composer.consume(colorsKey)).accent, 0L, null, 0L, 0L, 0, false, 0, 0, monospaceStyle, $composer, 0, 0, 131066);
                        $composer.endNode();
                    }
                    $composer.endReplaceGroup();
                    $composer.endNode();
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-194014380);
                    $composer.endReplaceGroup();
                }
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-194004460);
                $composer.endReplaceGroup();
            }
            // The input row sits above the navigation bar and aligns children to the bottom. As
            // the text field grows toward its height cap, the buttons stay on its lower edge.
            UiModifier inputRowModifier = ModifierUtils.paddingSymmetric(UiParts.navigationBarsPadding(SizeModifiers.fillMaxWidth(root)), 4.0F, 4.0F);
            RowPolicy inputRowPolicy = RowMeasure.measurePolicy(start, LayoutKeys.alignBottom, $composer, 48);
            int inputKeyHash = Long.hashCode(ButtonWidgets.compoundKeyHash($composer));
            LocalMap inputLocalMap = $composer.localsMap();
            UiModifier inputMaterialized = ComposeUtils.materializeModifier($composer, inputRowModifier);
            UiNodes.factory.getClass();
            $composer.startReusableNode();
            if ($composer.isInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeRuntime.updateNode(setMeasurePolicy, $composer, inputRowPolicy);
            ComposeRuntime.updateNode(setLocalMap, $composer, inputLocalMap);
            InlineHelpers.applyKeyHash(inputKeyHash, $composer, setKeyHash, $composer);
            ComposeRuntime.updateNode(setModifier, $composer, inputMaterialized);
            // The attach button is enabled only when picker options exist and are enabled. A null
            // picker disables it.
            AttachmentOptions options = readMessageState(uiState).picker;
            boolean attachEnabled;
            if (options != null && options.enabled) {
                attachEnabled = true;
            } else {
                attachEnabled = false;
            }
            boolean attachLaunchInvalid = $composer.changedInstance(attachLauncher);
            Object attachAction = $composer.rememberedValue();
            if (attachLaunchInvalid || attachAction == empty) {
                attachAction = new AttachmentPickerAction(attachLauncher, (byte) 0);
                $composer.updateRememberedValue(attachAction);
            }
            // Unlike the file, picker and stop buttons, which pass 62, this call passes 58 as its
            // last argument. The two values differ only in the bit for the third argument, and
            // attachEnabled is passed in that third position.
            Widgets.iconButton((Function0) attachAction, null, attachEnabled, null, null, ComposableLambdas.composableLambda(-1098486992, new AttachIcon(attachEnabled), $composer), $composer, 1572864, 58);
            boolean fileLaunchInvalid = $composer.changedInstance(fileLauncher);
            Object fileAction = $composer.rememberedValue();
            if (fileLaunchInvalid || fileAction == empty) {
                fileAction = new AttachmentPickerAction(fileLauncher, (byte) 1);
                $composer.updateRememberedValue(fileAction);
            }
            Widgets.iconButton((Function0) fileAction, null, false, null, null, UiParts.attachFileIcon, $composer, 1572864, 62);
            String inputText = viewModel.inputText();
            // The text field takes the row's remaining width and grows between heights 48 and 160.
            // Its change handler is a ChatActionHandler bound to the view model and rebuilt only
            // for a new view model.
            UiModifier fieldModifier = SizeModifiers.heightIn(RowWeights.fill(), 48.0F, 160.0F);
            TextLayoutParams inputStyle = ((TypeScale) $composer.consume(LocalTypeScale.local)).inputStyle;
            boolean inputInvalid = $composer.changedInstance(viewModel);
            Object onInput = $composer.rememberedValue();
            if (inputInvalid || onInput == empty) {
                onInput = new ChatActionHandler(viewModel, (byte) 0);
                $composer.updateRememberedValue(onInput);
            }
            TextFields.textField(inputText, (Function1) onInput, fieldModifier, false, inputStyle, null, UiParts.inputPlaceholder, null, null, null, null, null, null, false, 0, 0, null, null,
                    $composer, 12582912, 0, 8388440);
            // The extra picker button is shown only while no upload is running. It launches
            // through pickerLauncher with the current context.
            if (!readMessageState(uiState).uploading) {
                $composer.startReplaceGroup(-1503152163);
                boolean pickInvalid = $composer.changedInstance(pickerLauncher) | $composer.changedInstance(context);
                Object pickAction = $composer.rememberedValue();
                if (pickInvalid || pickAction == empty) {
                    pickAction = new PickerAction(pickerLauncher, context, (byte) 0);
                    $composer.updateRememberedValue(pickAction);
                }
                Widgets.iconButton((Function0) pickAction, null, false, null, null, UiParts.extraPickerIcon, $composer, 1572864, 62);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(647548816);
                $composer.endReplaceGroup();
            }
            // While a run is in progress, a stop button acting on the view model is added before
            // the send slot.
            if (readMessageState(uiState).running) {
                $composer.startReplaceGroup(647578080);
                boolean stopInvalid = $composer.changedInstance(viewModel);
                Object stopAction = $composer.rememberedValue();
                if (stopInvalid || stopAction == empty) {
                    stopAction = new ViewModelAction(viewModel, (byte) 0);
                    $composer.updateRememberedValue(stopAction);
                }
                Widgets.iconButton((Function0) stopAction, null, false, null, null, ComposableLambdas.composableLambda(1840125954, new ChatBlock(theme, (byte) 7), $composer), $composer, 1572864,
                        62);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(647716464);
                $composer.endReplaceGroup();
            }
            // During an upload, the send slot becomes a busy icon button with the value false in
            // its third argument and a NoOpAction as its action, remembered once.
            if (readMessageState(uiState).uploading) {
                $composer.startReplaceGroup(647755152);
                Object busyAction = $composer.rememberedValue();
                if (busyAction == empty) {
                    busyAction = new NoOpAction((byte) 21);
                    $composer.updateRememberedValue(busyAction);
                }
                Widgets.iconButton((Function0) busyAction, null, false, null, null, UiParts.busyIcon, $composer, 1573254, 58);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(648127834);
                // Send is enabled when nothing is being sent and there is either non-blank input
                // or at least one attachment. For example, an empty field with one attachment is
                // enabled, and "   " with no attachments is not.
                boolean sendEnabled = !readMessageState(uiState).sending && (!StringUtils.isBlank(viewModel.inputText()) || !readMessageState(uiState).attachments.isEmpty());
                // The send action receives autoScroll as well as the view model. It is rebuilt
                // when either changes.
                boolean sendInvalid = $composer.changed(autoScroll) | $composer.changedInstance(viewModel);
                Object sendAction = $composer.rememberedValue();
                if (sendInvalid || sendAction == empty) {
                    sendAction = new MessageSender(viewModel, autoScroll, (byte) 0);
                    $composer.updateRememberedValue(sendAction);
                }
                Widgets.iconButton((Function0) sendAction, null, sendEnabled, null, null, ComposableLambdas.composableLambda(1312888524, new ChatBlock(viewModel, (byte) 8), $composer), $composer, 1572864, 58);
                $composer.endReplaceGroup();
            }
            // The two endNode calls close the input row and then the screen column, so the dialogs
            // that follow are emitted outside the column.
            $composer.endNode();
            $composer.endNode();
            // The confirm dialog shows while showConfirmDialog is true. Its dismiss action, a
            // StateToggle on that flag, is remembered once because the state object itself never
            // changes.
            if (isDialogVisible(showConfirmDialog)) {
                $composer.startReplaceGroup(1111347399);
                Object dismissAction = $composer.rememberedValue();
                if (dismissAction == empty) {
                    dismissAction = new StateToggle(showConfirmDialog, (byte) 6);
                    $composer.updateRememberedValue(dismissAction);
                }
                Widgets.alertDialog((Function0) dismissAction, ComposableLambdas.composableLambda(1369799307, new ComposeLambda(viewModel, showConfirmDialog, theme, (byte) 4), $composer), null,
                        ComposeLambdas.composableLambda(785027657, new DialogButton(showConfirmDialog, (byte) 4), $composer), UiParts.confirmTitle, UiParts.confirmText, null, 0L, 0L, 0L, 0L, null, $composer,
                        1772598, 16276);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(92475946);
                $composer.endReplaceGroup();
            }
            // Only the first pending permission is shown. With three queued, the next appears
            // after the first leaves the list. The reply handler is bound to the view model and
            // that permission object.
            JsonObject permission = (JsonObject) Collections2.firstOrNull(readMessageState(uiState).permissions);
            if (permission == null) {
                $composer.startReplaceGroup(92511936);
            } else {
                $composer.startReplaceGroup(92511937);
                boolean replyInvalid = $composer.changedInstance(viewModel) | $composer.changedInstance(permission);
                Object reply = $composer.rememberedValue();
                if (replyInvalid || reply == empty) {
                    reply = new ChatActionHandler12(viewModel, permission, (byte) 0);
                    $composer.updateRememberedValue(reply);
                }
                renderPermissionDialog(permission, (Function1) reply, $composer, 0);
            }
            $composer.endReplaceGroup();
            // Questions follow the same head-of-queue rule as permissions, each answer handler
            // being bound to the view model and the shown question.
            JsonObject question = (JsonObject) Collections2.firstOrNull(readMessageState(uiState).questions);
            if (question == null) {
                $composer.startReplaceGroup(92616034);
            } else {
                $composer.startReplaceGroup(92616035);
                boolean answerInvalid = $composer.changedInstance(viewModel) | $composer.changedInstance(question);
                Object answer = $composer.rememberedValue();
                if (answerInvalid || answer == empty) {
                    answer = new ChatActionHandler12(viewModel, question, (byte) 1);
                    $composer.updateRememberedValue(answer);
                }
                renderQuestionDialog(question, (Function1) answer, $composer, 0);
            }
            $composer.endReplaceGroup();
            // A non-null pendingText opens an editable dialog. editedText is seeded from the
            // pending string and seeded again whenever that string changes, so edits in progress
            // are replaced when new text arrives.
            String pending = readDialogText(pendingText);
            if (pending == null) {
                $composer.startReplaceGroup(92718706);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(92718707);
                boolean pendingChanged = $composer.changed(pending);
                Object editedValue = $composer.rememberedValue();
                if (pendingChanged || editedValue == empty) {
                    editedValue = ComposeRuntime.mutableStateOf(pending);
                    $composer.updateRememberedValue(editedValue);
                }
                StateHolder editedText = (StateHolder) editedValue;
                boolean pendingStateChanged = $composer.changed(pendingText);
                Object dismissAction = $composer.rememberedValue();
                if (pendingStateChanged || dismissAction == empty) {
                    dismissAction = new StateToggle(pendingText, (byte) 7);
                    $composer.updateRememberedValue(dismissAction);
                }
                Widgets.alertDialog((Function0) dismissAction, ComposableLambdas.composableLambda(-929058182, new ComposeLambda(viewModel, editedText, pendingText, (byte) 5), $composer), null,
                        ComposeLambdas.composableLambda(-401664132, new DialogButton(pendingText, (byte) 5), $composer), UiParts.pendingTextTitle, ComposeLambdas.composableLambda(389426943, new DialogButton(editedText, (byte) 0), $composer),
                        null, 0L, 0L, 0L, 0L, null, $composer, 1772592, 16276);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // The restart block captures the four arguments and the original $changed, so this screen
        // can recompose alone when state it read changes.
        ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ScreenLambda(appComponents, sessionId, content, onRetry, $changed, (byte) 4));
        }
    }

    /**
     * Unchecked cast of the holder's value. A holder carrying any other type throws
     * ClassCastException at the call site.
     */
    public static final ChatUiState readMessageState(StateHolder state) {
        return (ChatUiState) state.getValue();
    }

    public static final String readFileLabel(StateHolder state) {
        return (String) state.getValue();
    }

    /**
     * Unboxes the held Boolean, so the holder must contain a non-null Boolean.
     */
    public static final boolean isDialogVisible(StateHolder state) {
        return (Boolean) state.getValue();
    }

    public static final String readDialogText(StateHolder state) {
        return (String) state.getValue();
    }

    /**
     * Boxes value and writes it into the holder. Readers such as isDialogVisible see it on their
     * next read.
     */
    public static final void setFlag(StateHolder state, boolean value) {
        state.setValue(value);
    }

    /**
     * Collapsible section: a clickable caption header in the given tint, and content invoked
     * beneath it only while expanded.
     */
    public static final void renderSection(String title, long tint, Function2 content, Composer $composer, int $changed) {
        $composer.startRestartGroup(330922480);
        // title and tint take the first two slots. The content slot is always ORed with 0x180
        // instead of being compared, so a new content lambda alone does not count as a change
        // here.
        int dirty = $changed | ($composer.changed(title) ? 4 : 2) | ($composer.changedLong(tint) ? 32 : 16) | 0x180;
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object expandedValue = $composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (expandedValue == empty) {
                // The expanded flag starts false and is remembered with no inputs, so it survives
                // title or tint changes while the section stays at this position.
                expandedValue = ComposeRuntime.mutableStateOf(false);
                $composer.updateRememberedValue(expandedValue);
            }
            StateHolder expanded = (StateHolder) expandedValue;
            ColumnPolicy columnPolicy = ColumnMeasure.measurePolicy(Arrangements.top, LayoutKeys.alignStart, $composer, 0);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap = $composer.currentLocals();
            ModifierCompanion root = ModifierCompanion.root;
            UiModifier materialized = ComposeUtils.materializeModifier($composer, root);
            UiNodes.factory.getClass();
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(ComposeDefaults.constructor);
            } else {
                $composer.useNode();
            }
            ComposeRuntime.updateNode(LayoutKeys.setMeasurePolicy, $composer, columnPolicy);
            ComposeRuntime.updateNode(LayoutKeys.setLocalMap, $composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeRuntime.updateNode(LayoutKeys.setKeyHash, $composer, keyHashValue);
            ComposeRuntime.finishKeyHash($composer);
            ComposeRuntime.updateNode(LayoutKeys.setModifier, $composer, materialized);
            // The header prefixes title with one marker while expanded and another while
            // collapsed, each followed by a space, so the state is visible without opening the
            // section.
            String header = (((Boolean) expanded.getValue()).booleanValue() ? "\u25be " : "\u25b8 ").concat(title);
            TextLayoutParams captionStyle = ((TypeScale) $composer.consume(LocalTypeScale.local)).captionStyle;
            Object toggleAction = $composer.rememberedValue();
            if (toggleAction == empty) {
                toggleAction = new StateToggle(expanded, (byte) 5);
                $composer.updateRememberedValue(toggleAction);
            }
            // dirty << 3 & 0x380 moves tint's slot (bits 4 to 6) into the text call's third slot,
            // which matches tint being passed as the third argument, the colour.
            Text.text(header, Intrinsics.paddingSymmetricOf(UiParts.clickable(root, false, null, (Function0) toggleAction, 15), 0.0F, 2.0F, 1), tint, 0L, null, 0L, 0L, 0, false, 0, 0,
                    captionStyle, $composer, dirty << 3 & 0x380, 0, 131064);
            // While collapsed, content is never invoked, so nothing inside the section is composed
            // at all.
            if ((Boolean) expanded.getValue()) {
                $composer.startReplaceGroup(-1992906621);
                content.invoke($composer, 6);
            } else {
                $composer.startReplaceGroup(-1650554456);
            }
            $composer.end(false);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SectionLambda(title, tint, content, $changed);
        }
    }

    /**
     * Renders a unified diff line by line in a monospace code box. Each line is coloured by its
     * prefix, and the box is height-capped and scrollable.
     */
    public static final void renderDiff(String text, Composer $composer, int $changed) {
        $composer.startRestartGroup(1054523874);
        int dirty = $changed | ($composer.changed(text) ? 4 : 2);
        if ($composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ChatTheme theme = (ChatTheme) $composer.consume(LocalChatTheme.local);
            List lines = StringUtils.lines(text);
            // Long diffs are cut to 400 lines plus a note with the remaining count.
            if (lines.size() > 400) {
                // For a 450-line text, the list becomes the first 400 lines plus one note
                // formatted from 50. The note then passes through the same prefix rules as every
                // other line.
                List head = Collections2.take(400, lines);
                Context appContext = AppContext.context;
                lines = Collections2.plus(head, AppContext.formatString(R.string.chat_29, lines.size() - 400));
            }
            // The box fills the width with 4 of padding on one side, uses the theme's code
            // background with rounded corners and caps its height at 360. Two separately
            // remembered scroll states are applied, one flagged true and one false.
            UiModifier boxModifier = ModifierUtils.paddingSymmetricOf(Widgets.scrollable(Widgets.scrollable(SizeModifiers.heightInOf(Backgrounds.background(ModifierUtils.paddingOf(SizeModifiers.fillWidth, 0.0F, 4.0F, 0.0F, 0.0F, 13), theme.codeBackground, ShapeFactory.rounded(4.0F)), 0.0F,
                    360.0F, 1), Widgets.rememberScrollState($composer), true), Widgets.rememberScrollState($composer), false), 0.0F, 4.0F, 1);
            ColumnPolicy columnPolicy = ColumnMeasure.measurePolicy(Arrangements.top, LayoutKeys.alignStart, $composer, 0);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap = $composer.currentLocals();
            UiModifier materialized = ComposeUtils.materializeModifier($composer, boxModifier);
            UiNodes.factory.getClass();
            Function0 constructor = ComposeDefaults.constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeRuntime.updateNode(LayoutKeys.setMeasurePolicy, $composer, columnPolicy);
            ComposeRuntime.updateNode(LayoutKeys.setLocalMap, $composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeRuntime.updateNode(LayoutKeys.setKeyHash, $composer, keyHashValue);
            ComposeRuntime.finishKeyHash($composer);
            ComposeRuntime.updateNode(LayoutKeys.setModifier, $composer, materialized);
            $composer.startReplaceGroup(-712100295);
            // The order of prefix checks matters. "+++" and "---" file headers are tested first,
            // because they would otherwise match the single "+" and "-" rules and be coloured as
            // added or removed.
            for (String line : (List<String>) lines) {
                Pair colors;
                if (!StringsKt.startsWith(line, "+++", false) && !StringsKt.startsWith(line, "---", false)) {
                    // Added lines get the theme's added background and text colours, and removed
                    // lines get the removed pair.
                    if (StringsKt.startsWith(line, "+", false)) {
                        $composer.startReplaceGroup(990381982);
                        $composer.end(false);
                        long addedBackground = theme.addedBackground;
                        ColorValue background = new ColorValue(addedBackground);
                        long addedText = theme.addedText;
                        ColorValue foreground = new ColorValue(addedText);
                        colors = new Pair(background, foreground);
                    } else if (StringsKt.startsWith(line, "-", false)) {
                        $composer.startReplaceGroup(990383902);
                        $composer.end(false);
                        long removedBackground = theme.removedBackground;
                        ColorValue background = new ColorValue(removedBackground);
                        long removedText = theme.removedText;
                        ColorValue foreground = new ColorValue(removedText);
                        colors = new Pair(background, foreground);
                    } else if (StringsKt.startsWith(line, "@@", false)) {
                        $composer.startReplaceGroup(990385888);
                        long transparent = ColorValue.transparent;
                        ColorValue background = new ColorValue(transparent);
                        long hunkText = ((ColorPalette) $composer.consume(LocalColors.local)).tertiaryText;
                        ColorValue foreground = new ColorValue(hunkText);
                        colors = new Pair(background, foreground);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(990388480);
                        long transparent = ColorValue.transparent;
                        ColorValue background = new ColorValue(transparent);
                        long contextText = ((ColorPalette) $composer.consume(LocalColors.local)).mutedText;
                        ColorValue foreground = new ColorValue(contextText);
                        colors = new Pair(background, foreground);
                        $composer.end(false);
                    }
                } else {
                    $composer.startReplaceGroup(990379814);
                    $composer.end(false);
                    long transparent = ColorValue.transparent;
                    ColorValue background = new ColorValue(transparent);
                    long headerText = theme.muted;
                    ColorValue foreground = new ColorValue(headerText);
                    colors = new Pair(background, foreground);
                }
                long background = ((ColorValue) colors.getFirst()).value;
                long foreground = ((ColorValue) colors.getSecond()).value;
                // An empty line becomes a single space, so its row still has a character to lay
                // out alongside the others.
                if (line.length() == 0) {
                    line = " ";
                }
                TextLayoutParams monospaceStyle = LocalChatTheme.monospaceStyle;
                TextWidgets.text(line, ModifierUtils.paddingSymmetricOf(Backgrounds.background(ModifierCompanion.root, background, ModifierUtils.rectangleShape), 6.0F, 0.0F, 2), foreground, 0L, null, 0L, 0L, 0, false, 0, 0, monospaceStyle, $composer, 0,
                        3072, 122872);
            }
            $composer.end(false);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new DiffLambda(text, $changed, (byte) 0);
        }
    }

    /**
     * Renders one message. A user message becomes a right-aligned bubble showing only its text and
     * file parts. Any other role becomes a column in which each part goes through
     * renderContentPart, followed by the message's error, if any.
     */
    public static final void renderPart(Message2 message, Composer $composer, int $changed) {
        NodeSetter setModifier = LayoutKeys.setModifier;
        NodeSetter setKeyHash = LayoutKeys.setKeyHash;
        NodeSetter setLocalMap = LayoutKeys.setLocalMap;
        NodeSetter setMeasurePolicy = LayoutKeys.setMeasurePolicy;
        HorizontalAlignment alignStart = LayoutKeys.alignStart;
        Function0 constructor = ComposeDefaults.constructor;
        $composer.startRestartGroup(1115943274);
        int dirty = $changed | ($composer.changedInstance(message) ? 4 : 2);
        ScopeUpdate scopeUpdate;
        ChatPartLambda restart;
        if ($composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ChatTheme theme = (ChatTheme) $composer.consume(LocalChatTheme.local);
            String role = message.role;
            Iterable parts = message.parts;
            // The user branch closes its own groups and registers its own restart block, then
            // returns. It must not fall through to the shared tail, which would end the restart
            // group a second time.
            if (role.equals("user")) {
                $composer.startReplaceGroup(2019324728);
                ModifierCompanion root = ModifierCompanion.root;
                UiModifier rowModifier = ModifierUtils.paddingSymmetric(SizeModifiers.fillWidth, 12.0F, 4.0F);
                // Arrangements.end pushes the bubble to the row's trailing side. The bubble is at
                // most 340 wide, uses the theme's userBubble colour with radius-16 corners and has
                // 14 and 10 of padding.
                RowPolicy rowPolicy = RowMeasure.measurePolicy(Arrangements.end, LayoutKeys.alignTop, $composer, 6);
                int keyHash = Long.hashCode($composer.compoundKeyHash);
                LocalMap localMap = $composer.currentLocals();
                UiModifier materialized = ComposeUtils.materializeModifier($composer, rowModifier);
                UiNodes.factory.getClass();
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                ComposeRuntime.updateNode(setMeasurePolicy, $composer, rowPolicy);
                ComposeRuntime.updateNode(setLocalMap, $composer, localMap);
                InlineHelpers.applyKeyHash(keyHash, $composer, setKeyHash, $composer);
                ComposeRuntime.updateNode(setModifier, $composer, materialized);
                UiModifier bubbleModifier = ModifierUtils.paddingSymmetric(Backgrounds.background(SizeModifiers.widthInMax(root, 340.0F), theme.userBubble, ShapeFactory.rounded(16.0F)), 14.0F, 10.0F);
                ColumnPolicy bubblePolicy = ColumnMeasure.measurePolicy(Arrangements.top, alignStart, $composer, 0);
                int bubbleKeyHash = Long.hashCode($composer.compoundKeyHash);
                LocalMap bubbleLocalMap = $composer.currentLocals();
                UiModifier bubbleMaterialized = ComposeUtils.materializeModifier($composer, bubbleModifier);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                ComposeRuntime.updateNode(setMeasurePolicy, $composer, bubblePolicy);
                ComposeRuntime.updateNode(setLocalMap, $composer, bubbleLocalMap);
                InlineHelpers.applyKeyHash(bubbleKeyHash, $composer, setKeyHash, $composer);
                ComposeRuntime.updateNode(setModifier, $composer, bubbleMaterialized);
                $composer.startReplaceGroup(1535305362);
                for (MessagePart part : (Iterable<MessagePart>) parts) {
                    String type = part.type;
                    JsonObject data = part.data;
                    // Text parts go into a selection container so their text can be selected.
                    // Parts of any type other than text and file leave only an empty replace
                    // group.
                    if (type.equals("text")) {
                        $composer.startReplaceGroup(912662713);
                        JsonElement syntheticNode = (JsonElement) data.get("synthetic");
                        JsonPrimitive syntheticValue;
                        String synthetic;
                        if (syntheticNode != null && !((syntheticValue = JsonAccess.primitive(syntheticNode)) instanceof JsonNull)) {
                            synthetic = syntheticValue.getContent();
                        } else {
                            synthetic = null;
                        }
                        // A text part is hidden only when data.synthetic reads exactly "true". A
                        // missing field, a JSON null or any other value shows the text.
                        if (!ModifierUtils.areEqual(synthetic, "true")) {
                            $composer.startReplaceGroup(912664728);
                            SelectionBox.container(null, ComposeLambdas.composableLambda(-85624817, new PartContent(part, theme, (byte) 0), $composer), $composer, 48);
                        } else {
                            $composer.startReplaceGroup(-1772023235);
                        }
                        $composer.end(false);
                        $composer.end(false);
                    } else if (type.equals("file")) {
                        $composer.startReplaceGroup(-1771984578);
                        ChatViewModel.Companion.getClass();
                        // File parts show a fixed symbol prefix and the filename from data, in the
                        // user text colour at 0.85 alpha.
                        String fileText = "\ud83d\udcce ".concat(ChatJson.stringField(data, "filename"));
                        TextLayoutParams bodyStyle = ((TypeScale) $composer.consume(LocalTypeScale.local)).bodyStyle;
                        TextWidgets.text(fileText, null, ColorValue.withAlpha(0.85F, theme.userText), 0L, null, 0L, 0L, 0, false, 0, 0, bodyStyle, $composer, 0, 0, 131066);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(-1771840707);
                        $composer.end(false);
                    }
                }
                // Four ends close, in order, the parts loop group, the bubble column node, the row
                // node and the user branch's replace group.
                $composer.end(false);
                $composer.end(true);
                $composer.end(true);
                $composer.end(false);
                scopeUpdate = $composer.endRestartGroup();
                if (scopeUpdate != null) {
                    restart = new ChatPartLambda(message, $changed, (byte) 0);
                    scopeUpdate.block = restart;
                    return;
                }
                return;
            }
            // Non-user messages first open and close an empty replace group. They then lay out a
            // column with 6 between parts and 16 by 6 of padding.
            $composer.startReplaceGroup(2020308792);
            $composer.end(false);
            UiModifier columnModifier = ModifierUtils.paddingSymmetric(SizeModifiers.fillWidth, 16.0F, 6.0F);
            ColumnPolicy columnPolicy = ColumnMeasure.measurePolicy(new SpacedArrangement(6.0F, new ErrorReporter((byte) 3)), alignStart, $composer, 6);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap = $composer.currentLocals();
            UiModifier materialized = ComposeUtils.materializeModifier($composer, columnModifier);
            UiNodes.factory.getClass();
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeRuntime.updateNode(setMeasurePolicy, $composer, columnPolicy);
            ComposeRuntime.updateNode(setLocalMap, $composer, localMap);
            InlineHelpers.applyKeyHash(keyHash, $composer, setKeyHash, $composer);
            ComposeRuntime.updateNode(setModifier, $composer, materialized);
            $composer.startReplaceGroup(385937724);
            // Each part is rendered by renderContentPart. Part types it does not handle emit only
            // an empty replace group.
            for (MessagePart part : (Iterable<MessagePart>) parts) {
                renderContentPart(part, $composer, 8);
            }
            $composer.end(false);
            JsonObject error = message.error;
            if (error == null) {
                $composer.startReplaceGroup(-920774938);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-920774937);
                ChatViewModel.Companion.getClass();
                String errorName = ChatJson.stringField(error, "name");
                // A MessageAbortedError is shown as a muted caption from a string resource. Any
                // other error name is shown as a line in the theme's error colour.
                if (!errorName.equals("MessageAbortedError")) {
                    $composer.startReplaceGroup(125008969);
                    Object dataValue = error.get("data");
                    JsonObject errorData;
                    if (dataValue instanceof JsonObject) {
                        errorData = (JsonObject) dataValue;
                    } else {
                        errorData = null;
                    }
                    JsonElement messageNode;
                    JsonPrimitive messageValue;
                    String errorMessage;
                    // errorMessage is null when data is missing or not an object, or when its
                    // message field is missing or JSON null.
                    if (errorData != null && (messageNode = (JsonElement) errorData.get("message")) != null && !((messageValue = JsonAccess.primitive(messageNode)) instanceof JsonNull)) {
                        errorMessage = messageValue.getContent();
                    } else {
                        errorMessage = null;
                    }
                    // For name APIError with data.message "rate limited", the line is the symbol,
                    // then "APIError: rate limited". Without a message, String.valueOf turns the
                    // null into "null".
                    String errorText = "\u26a0 " + errorName + ": " + String.valueOf(errorMessage);
                    TextLayoutParams bodyStyle = ((TypeScale) $composer.consume(LocalTypeScale.local)).bodyStyle;
                    TextWidgets.text(errorText, null, theme.error, 0L, null, 0L, 0L, 0, false, 0, 0, bodyStyle, $composer, 0, 0, 131066);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(125215212);
                    Context appContext = AppContext.context;
                    String abortedText = AppContext.string(R.string.chat_25);
                    TextLayoutParams captionStyle = ((TypeScale) $composer.consume(LocalTypeScale.local)).captionStyle;
                    TextWidgets.text(abortedText, null, theme.muted, 0L, null, 0L, 0L, 0, false, 0, 0, captionStyle, $composer, 0, 0, 131066);
                    $composer.end(false);
                }
                $composer.end(false);
            }
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        restart = new ChatPartLambda(message, $changed, (byte) 1);
        scopeUpdate.block = restart;
    }

    /**
     * Renders one part of a non-user message by its type: step-finish, reasoning, file, text, tool
     * or patch. Any other type renders nothing.
     */
    public static final void renderContentPart(MessagePart part, Composer $composer, int $changed) {
        $composer.startRestartGroup(-913214006);
        int dirty = $changed | ($composer.changedInstance(part) ? 4 : 2);
        if ($composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ChatTheme theme = (ChatTheme) $composer.consume(LocalChatTheme.local);
            String type = part.type;
            String text = part.text;
            JsonObject data = part.data;
            // cost and fileNames start as null because only the step-finish and patch branches
            // assign them, and those branches rely on null meaning absent.
            String cost = null;
            Collection fileNames = null;
            switch (type) {
                case "step-finish":
                    {
                        $composer.startReplaceGroup(-1234787804);
                        Object tokensValue = data.get("tokens");
                        JsonObject tokens;
                        if (tokensValue instanceof JsonObject) {
                            tokens = (JsonObject) tokensValue;
                        } else {
                            tokens = null;
                        }
                        JsonElement costNode = (JsonElement) data.get("cost");
                        if (costNode != null) {
                            JsonPrimitive costValue = JsonAccess.primitive(costNode);
                            if (!(costValue instanceof JsonNull)) {
                                cost = costValue.getContent();
                            }
                        }
                        // The usage line appears only when tokens is an object. If stringField
                        // gives "1200" and "300" and cost is "0.004", the text is "tokens in
                        // 1200", a separator, "out 300", a separator and "$0.004". Without a cost
                        // the last piece is an empty string.
                        if (tokens != null) {
                            $composer.startReplaceGroup(-1234635315);
                            ChatViewModel.Companion.getClass();
                            String usage = InlineHelpers.concat5("tokens in ", ChatJson.stringField(tokens, "input"), " \u00b7 out ", ChatJson.stringField(tokens, "output"),
                                    cost != null ? " \u00b7 $".concat(cost) : "");
                            TextLayoutParams captionStyle = ((TypeScale) $composer.consume(LocalTypeScale.local)).captionStyle;
                            TextWidgets.text(usage, null, theme.muted, 0L, null, 0L, 0L, 0, false, 0, 0, captionStyle, $composer, 0, 0, 131066);
                        } else {
                            $composer.startReplaceGroup(-1234470984);
                        }
                        $composer.end(false);
                        $composer.end(false);
                        break;
                    }
                case "reasoning":
                    $composer.startReplaceGroup(-1425326109);
                    // Non-blank reasoning goes into a collapsed section titled by a resource
                    // string in the muted colour. Its body is a PartContent lambda for this part
                    // and theme.
                    if (!StringUtils.isBlank(text)) {
                        $composer.startReplaceGroup(-1425325334);
                        Context appContext = AppContext.context;
                        renderSection(AppContext.string(R.string.chat_26), theme.muted, ComposeLambdas.composableLambda(-1135545470, new PartContent(part, theme, (byte) 1), $composer), $composer, 3072);
                    } else {
                        $composer.startReplaceGroup(-1235289384);
                    }
                    $composer.end(false);
                    $composer.end(false);
                    break;
                case "file":
                    {
                        $composer.startReplaceGroup(-1425319557);
                        ChatViewModel.Companion.getClass();
                        TextWidgets.text("\ud83d\udcce ".concat(ChatJson.stringField(data, "filename")), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                                ((TypeScale) $composer.consume(LocalTypeScale.local)).bodyStyle, $composer, 0, 0, 131070);
                        $composer.end(false);
                        break;
                    }
                case "text":
                    $composer.startReplaceGroup(-1425328301);
                    // Blank text renders nothing. Other text is handed to MarkdownRenderer.
                    if (!StringUtils.isBlank(text)) {
                        $composer.startReplaceGroup(-1425327526);
                        MarkdownRenderer.render(text, null, $composer, 0);
                    } else {
                        $composer.startReplaceGroup(-1235464968);
                    }
                    $composer.end(false);
                    $composer.end(false);
                    break;
                case "tool":
                    $composer.startReplaceGroup(-1425320742);
                    renderToolCall(data, $composer, 0);
                    $composer.end(false);
                    break;
                case "patch":
                    {
                        $composer.startReplaceGroup(-1235125890);
                        // files must be a JSON array. Any other value leaves fileNames null, which
                        // falls back to an empty list below.
                        Object filesValue = data.get("files");
                        JsonArray files;
                        if (filesValue instanceof JsonArray) {
                            files = (JsonArray) filesValue;
                        } else {
                            files = null;
                        }
                        if (files != null) {
                            ArrayList names = new ArrayList<>();
                            for (JsonElement node : (List<JsonElement>) files) {
                                JsonPrimitive value;
                                if (node instanceof JsonPrimitive) {
                                    value = (JsonPrimitive) node;
                                } else {
                                    value = null;
                                }
                                String name;
                                if (value != null) {
                                    Json.Default config = Json.Default;
                                    String path;
                                    if (value instanceof JsonNull) {
                                        path = null;
                                    } else {
                                        path = value.getContent();
                                    }
                                    if (path != null) {
                                        // Only the segment after the last slash is kept:
                                        // "src/app/Main.kt" becomes "Main.kt". A path with no
                                        // slash, such as "README", stays whole because the third
                                        // argument is the fallback.
                                        name = StringUtils.substringAfterLast(path, '/', path);
                                    } else {
                                        name = null;
                                    }
                                } else {
                                    name = null;
                                }
                                // Non-primitive entries and JSON nulls yield no name and are
                                // skipped. An array holding only such entries renders nothing.
                                if (name != null) {
                                    names.add(name);
                                }
                            }
                            fileNames = names;
                        }
                        Collection patchedFiles = fileNames == null ? EmptyList.INSTANCE : fileNames;
                        // The patch line is a resource prefix followed by the names joined with ",
                        // ", in the tertiary text colour and monospace style.
                        if (!patchedFiles.isEmpty()) {
                            $composer.startReplaceGroup(-1234950337);
                            Context appContext = AppContext.context;
                            String patchText = AppContext.string(R.string.chat_27).concat(Collections2.joinToString(patchedFiles, ", ", null, null, null, 62));
                            TextLayoutParams monospaceStyle = LocalChatTheme.monospaceStyle;
                            TextWidgets.text(patchText, null, ((ColorPalette) $composer.consume(LocalColors.local)).tertiaryText, 0L, null, 0L, 0L, 0, false, 0, 0, monospaceStyle, $composer, 0, 0, 131066);
                        } else {
                            $composer.startReplaceGroup(-1234834056);
                        }
                        $composer.end(false);
                        $composer.end(false);
                        break;
                    }
                default:
                    $composer.startReplaceGroup(-1425294098);
                    $composer.end(false);
                    break;
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ChatBlock((byte) 10, $changed, part);
        }
    }

    /**
     * Shows a permission request as an alert dialog. Its body comes from the request and its
     * formatted patterns, and both buttons pass through onRunCommand with different variants.
     */
    public static final void renderPermissionDialog(JsonObject commands, Function1 onRunCommand, Composer $composer, int $changed) {
        $composer.startRestartGroup(-80572328);
        int dirty = $changed | ($composer.changedInstance(commands) ? 4 : 2) | ($composer.changedInstance(onRunCommand) ? 32 : 16);
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // patterns must be a JSON array. Otherwise patternsText becomes "", so the body is
            // still drawn with an empty list.
            Object patternsValue = commands.get("patterns");
            boolean isList = patternsValue instanceof JsonArray;
            String patternsText = null;
            JsonArray patterns;
            if (isList) {
                patterns = (JsonArray) patternsValue;
            } else {
                patterns = null;
            }
            EmptyMarker empty = ComposerCompanion.Empty;
            if (patterns == null) {
                $composer.startReplaceGroup(556611267);
            } else {
                $composer.startReplaceGroup(-120592130);
                Object formatter = $composer.rememberedValue();
                if (formatter == empty) {
                    formatter = new Transform((byte) 7);
                    $composer.updateRememberedValue(formatter);
                }
                // The remembered Transform formatter turns each pattern element into text before
                // the pieces are joined with ", ".
                patternsText = Collections2.joinToString(patterns, ", ", null, null, (Function1) formatter, 30);
            }
            $composer.end(false);
            if (patternsText == null) {
                patternsText = "";
            }
            // A NoOpAction remembered once is passed as the dialog's first callback.
            Object dismissAction = $composer.rememberedValue();
            if (dismissAction == empty) {
                dismissAction = new NoOpAction((byte) 23);
                $composer.updateRememberedValue(dismissAction);
            }
            Widgets.alertDialog((Function0) dismissAction, ComposableLambdas.composableLambda(-495942384, new CallbackButton(onRunCommand, (byte) 2), $composer), null,
                    ComposeLambdas.composableLambda(1825859534, new CallbackButton(onRunCommand, (byte) 3), $composer), UiParts.permissionTitle, ComposeLambdas.composableLambda(-1133888533, new ChatActionHandler14(commands, patternsText, (byte) 5), $composer),
                    null, 0L, 0L, 0L, 0L, null, $composer, 1772598, 16276);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ChatPartLambda3(commands, onRunCommand, $changed, (byte) 1);
        }
    }

    /**
     * Shows the questions of one request in an alert dialog. Its body and confirm button share
     * per-question selection and custom-text state.
     */
    public static final void renderQuestionDialog(JsonObject questions, Function1 onAnswerQuestion, Composer $composer, int $changed) {
        $composer.startRestartGroup(-2125804959);
        int dirty = $changed | ($composer.changedInstance(questions) ? 4 : 2) | ($composer.changedInstance(onAnswerQuestion) ? 32 : 16);
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object questionsValue = questions.get("questions");
            boolean isList = questionsValue instanceof JsonArray;
            Iterable questionItems = null;
            JsonArray questionList;
            if (isList) {
                questionList = (JsonArray) questionsValue;
            } else {
                questionList = null;
            }
            if (questionList != null) {
                // Only object entries of the questions array are kept, so a string or number entry
                // is dropped before the state lists are sized.
                ArrayList objects = new ArrayList<>();
                for (JsonElement node : (List<JsonElement>) questionList) {
                    JsonObject question;
                    if (node instanceof JsonObject) {
                        question = (JsonObject) node;
                    } else {
                        question = null;
                    }
                    if (question != null) {
                        objects.add(question);
                    }
                }
                questionItems = objects;
            }
            Iterable items = questionItems == null ? EmptyList.INSTANCE : questionItems;
            // selections and customTexts are rebuilt whenever questions compares as changed. Both
            // lists line up by index with items: three questions give three SelectionSets and
            // three text states starting at "".
            boolean selectionsChanged = $composer.changed(questions);
            Object selectionsValue = $composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (selectionsChanged || selectionsValue == empty) {
                // collectionSizeOrDefault uses the size of items as the initial capacity, with 10
                // as the fallback when the size is unknown.
                ArrayList created = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                selectionsValue = created;
                for (JsonObject question : (Iterable<JsonObject>) items) {
                    created.add(new SelectionSet());
                }
                $composer.updateRememberedValue(selectionsValue);
            }
            List selections = (List) selectionsValue;
            boolean customTextsChanged = $composer.changed(questions);
            Object customTextsValue = $composer.rememberedValue();
            if (customTextsChanged || customTextsValue == empty) {
                ArrayList created = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                customTextsValue = created;
                for (JsonObject question : (Iterable<JsonObject>) items) {
                    created.add(ComposeRuntime.mutableStateOf(""));
                }
                $composer.updateRememberedValue(customTextsValue);
            }
            List customTexts = (List) customTextsValue;
            Object dismissAction = $composer.rememberedValue();
            if (dismissAction == empty) {
                dismissAction = new NoOpAction((byte) 22);
                $composer.updateRememberedValue(dismissAction);
            }
            Widgets.alertDialog((Function0) dismissAction, ComposableLambdas.composableLambda(577670425, new ScreenLambda(items, onAnswerQuestion, selections, customTexts, (byte) 5), $composer), null,
                    ComposeLambdas.composableLambda(-45611177, new CallbackButton(onAnswerQuestion, (byte) 1), $composer), UiParts.questionTitle,
                    ComposeLambdas.composableLambda(1166950068, new ComposeLambda(items, customTexts, selections, (byte) 0), $composer), null, 0L, 0L, 0L, 0L, null, $composer,
                    1772598, 16276);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ChatPartLambda3(questions, onAnswerQuestion, $changed, (byte) 0);
        }
    }

    public static final void renderTodoList(JsonArray todos, Composer $composer, int $changed) {
        List items = todos;
        $composer.startRestartGroup(-185318150);
        int dirty = $changed | ($composer.changedInstance(todos) ? 4 : 2);
        if ($composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object expandedValue = $composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (expandedValue == empty) {
                expandedValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(expandedValue);
            }
            StateHolder expanded = (StateHolder) expandedValue;
            int completed;
            // Only object entries whose status is "completed" are counted. The counter check
            // throws ArithmeticException if incrementing ever wraps below zero.
            if (items.isEmpty()) {
                completed = 0;
            } else {
                completed = 0;
                for (JsonElement node : (List<JsonElement>) items) {
                    JsonObject todo;
                    if (node instanceof JsonObject) {
                        todo = (JsonObject) node;
                    } else {
                        todo = null;
                    }
                    if (todo != null) {
                        ChatViewModel.Companion.getClass();
                        if (ChatJson.stringField(todo, "status").equals("completed") && ++completed < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
            }
            FillWidthModifier fillWidth = SizeModifiers.fillWidth;
            CompositionLocalKey colorsKey = LocalColors.local;
            UiModifier headerBackground = Backgrounds.background(fillWidth, ((ColorPalette) $composer.consume(colorsKey)).cardBackground, ModifierUtils.rectangleShape);
            Object toggleAction = $composer.rememberedValue();
            if (toggleAction == empty) {
                toggleAction = new StateToggle(expanded, (byte) 9);
                $composer.updateRememberedValue(toggleAction);
            }
            // The whole header column is clickable and toggles the remembered expanded flag
            // through a StateToggle created once.
            UiModifier headerModifier = Intrinsics.paddingSymmetric(UiParts.clickable(headerBackground, false, null, (Function0) toggleAction, 15), 16.0F, 6.0F);
            ColumnPolicy columnPolicy = ColumnMeasure.measurePolicy(Arrangements.top, LayoutKeys.alignStart, $composer, 0);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap = $composer.currentLocals();
            UiModifier materialized = ComposeUtils.materializeModifier($composer, headerModifier);
            UiNodes.factory.getClass();
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(ComposeDefaults.constructor);
            } else {
                $composer.useNode();
            }
            ComposeRuntime.updateNode(LayoutKeys.setMeasurePolicy, $composer, columnPolicy);
            ComposeRuntime.updateNode(LayoutKeys.setLocalMap, $composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeRuntime.updateNode(LayoutKeys.setKeyHash, $composer, keyHashValue);
            ComposeRuntime.finishKeyHash($composer);
            ComposeRuntime.updateNode(LayoutKeys.setModifier, $composer, materialized);
            String header = InlineHelpers.concatCounts("Todo ", completed, "/", items.size(), ((Boolean) expanded.getValue()).booleanValue() ? "" : " \u25b8");
            TextLayoutParams captionStyle = ((TypeScale) $composer.consume(LocalTypeScale.local)).captionStyle;
            TextWidgets.text(header, null, ((ColorPalette) $composer.consume(colorsKey)).secondaryText, 0L, null, 0L, 0L, 0, false, 0, 0, captionStyle, $composer, 0, 0, 131066);
            if ((Boolean) expanded.getValue()) {
                $composer.startReplaceGroup(1738889771);
                for (JsonElement node : (List<JsonElement>) items) {
                    JsonObject todo;
                    if (node instanceof JsonObject) {
                        todo = (JsonObject) node;
                    } else {
                        todo = null;
                    }
                    if (todo == null) {
                        continue;
                    }
                    ChatViewModel.Companion.getClass();
                    String status = ChatJson.stringField(todo, "status");
                    // Markers are chosen by hash and then confirmed with equals, so a different
                    // string that shares a hash still gets the fallback marker. completed,
                    // in_progress and cancelled each have their own marker, and every other status
                    // shares the fallback.
                    int statusHash = status.hashCode();
                    String marker;
                    if (statusHash != -1402931637) {
                        if (statusHash != -753541113) {
                            if (statusHash == 476588369 && status.equals("cancelled")) {
                                marker = "\u2717";
                            } else {
                                marker = "\u25cb";
                            }
                        } else if (status.equals("in_progress")) {
                            marker = "\u25b6";
                        } else {
                            marker = "\u25cb";
                        }
                    } else if (status.equals("completed")) {
                        marker = "\u2713";
                    } else {
                        marker = "\u25cb";
                    }
                    TextWidgets.text(InlineHelpers.concat3(marker, " ", ChatJson.stringField(todo, "content")), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                            ((TypeScale) $composer.consume(LocalTypeScale.local)).bodyStyle, $composer, 0, 0, 131070);
                }
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(1739173266);
                $composer.end(false);
            }
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ChatBlock((byte) 9, $changed, todos);
        }
    }

    /**
     * Renders a tool call card. Its header shows an icon, the tool name, a one-line or six-line
     * summary and the status with duration. Expanded, it adds shell output with an exit code, a
     * diff, or plain output, then any error text.
     */
    public static final void renderToolCall(JsonObject part, Composer $composer, int $changed) {
        // One empty map backs every fallback JsonObject below, so a missing state, input or
        // metadata reads as an empty object and later field reads need no null checks.
        Map emptyMap = MapsKt.emptyMap();
        $composer.startRestartGroup(943890469);
        int dirty = $changed | ($composer.changedInstance(part) ? 4 : 2);
        if ($composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ChatTheme theme = (ChatTheme) $composer.consume(LocalChatTheme.local);
            ChatViewModel.Companion.getClass();
            String tool = ChatJson.stringField(part, "tool");
            Object stateValue = part.get("state");
            JsonObject stateMap;
            if (stateValue instanceof JsonObject) {
                stateMap = (JsonObject) stateValue;
            } else {
                stateMap = null;
            }
            JsonObject toolState = stateMap == null ? new JsonObject(emptyMap) : stateMap;
            String status = ChatJson.stringField(toolState, "status");
            Object inputValue = toolState.get("input");
            JsonObject input;
            if (inputValue instanceof JsonObject) {
                input = (JsonObject) inputValue;
            } else {
                input = null;
            }
            if (input == null) {
                input = new JsonObject(emptyMap);
            }
            Object metadataValue = toolState.get("metadata");
            JsonObject metadata;
            if (metadataValue instanceof JsonObject) {
                metadata = (JsonObject) metadataValue;
            } else {
                metadata = null;
            }
            if (metadata == null) {
                metadata = new JsonObject(emptyMap);
            }
            // Summary falls back from title to command, file path and search pattern.
            String summary = ChatJson.stringField(toolState, "title");
            if (StringUtils.isBlank(summary)) {
                summary = ChatJson.stringField(input, "command");
                if (StringUtils.isBlank(summary)) {
                    summary = ChatJson.stringField(input, "filePath");
                    if (StringUtils.isBlank(summary)) {
                        summary = ChatJson.stringField(input, "pattern");
                    }
                }
            }
            // The status colour is the theme's success colour for completed, its error colour for
            // error, the palette accent for running and muted otherwise. Hashes are confirmed with
            // equals, and each case opens and closes its own replace group.
            int statusHash = status.hashCode();
            long statusColor;
            if (statusHash != -1402931637) {
                if (statusHash != 96784904) {
                    if (statusHash == 1550783935 && status.equals("running")) {
                        $composer.startReplaceGroup(840660620);
                        statusColor = ((ColorPalette) $composer.consume(LocalColors.local)).accent;
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(840661290);
                        $composer.end(false);
                        statusColor = theme.muted;
                    }
                } else if (status.equals("error")) {
                    $composer.startReplaceGroup(840659208);
                    $composer.end(false);
                    statusColor = theme.error;
                } else {
                    $composer.startReplaceGroup(840661290);
                    $composer.end(false);
                    statusColor = theme.muted;
                }
            } else if (status.equals("completed")) {
                $composer.startReplaceGroup(840658599);
                $composer.end(false);
                statusColor = theme.success;
            } else {
                $composer.startReplaceGroup(840661290);
                $composer.end(false);
                statusColor = theme.muted;
            }
            Object timeValue = toolState.get("time");
            JsonObject time;
            if (timeValue instanceof JsonObject) {
                time = (JsonObject) timeValue;
            } else {
                time = null;
            }
            String durationText = "";
            // The duration is added only when both time.start and time.end parse as numbers. start
            // "1000" and end "3400" give (3400 − 1000) / 1000 = 2.4, formatted to one decimal as
            // "2.4" into a resource string.
            if (time != null) {
                Double startTime = NumberParsing.toDoubleOrNull(ChatJson.stringField(time, "start"));
                Double endTime = NumberParsing.toDoubleOrNull(ChatJson.stringField(time, "end"));
                if (startTime != null && endTime != null) {
                    Context appContext = AppContext.context;
                    durationText = AppContext.formatString(R.string.chat_28,
                            String.format("%.1f",
                            Arrays.copyOf(new Object[]{Double.valueOf((endTime.doubleValue() - startTime.doubleValue()) / 1000.0)},
                            1)));
                }
            }
            ModifierCompanion root = ModifierCompanion.root;
            FillWidthModifier fillWidth = SizeModifiers.fillWidth;
            CompositionLocalKey colorsKey = LocalColors.local;
            // The card fills the width, uses the palette's cardBackground with radius-6 corners
            // and has 8 of padding on every side.
            UiModifier cardModifier = ModifierUtils.paddingAll(Backgrounds.background(fillWidth, ((ColorPalette) $composer.consume(colorsKey)).cardBackground, ShapeFactory.rounded(6.0F)), 8.0F);
            ColumnPolicy columnPolicy = ColumnMeasure.measurePolicy(Arrangements.top, LayoutKeys.alignStart, $composer, 0);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap = $composer.currentLocals();
            UiModifier materialized = ComposeUtils.materializeModifier($composer, cardModifier);
            UiNodes.factory.getClass();
            Function0 constructor = ComposeDefaults.constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutKeys.setMeasurePolicy;
            ComposeRuntime.updateNode(setMeasurePolicy, $composer, columnPolicy);
            NodeSetter setLocalMap = LayoutKeys.setLocalMap;
            ComposeRuntime.updateNode(setLocalMap, $composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = LayoutKeys.setKeyHash;
            ComposeRuntime.updateNode(setKeyHash, $composer, keyHashValue);
            ComposeRuntime.finishKeyHash($composer);
            NodeSetter setModifier = LayoutKeys.setModifier;
            ComposeRuntime.updateNode(setModifier, $composer, materialized);
            $composer.startReplaceGroup(-486078954);
            Object expandedValue = $composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (expandedValue == empty) {
                // The card starts expanded for bash, edit and write. The flag is remembered with
                // no inputs, so this first choice holds until the header is tapped.
                expandedValue = ComposeRuntime.mutableStateOf(tool.equals("bash") || tool.equals("edit") || tool.equals("write"));
                $composer.updateRememberedValue(expandedValue);
            }
            StateHolder expandedState = (StateHolder) expandedValue;
            Object toggleValue = $composer.rememberedValue();
            if (toggleValue == empty) {
                toggleValue = new StateToggle(expandedState, (byte) 14);
                $composer.updateRememberedValue(toggleValue);
            }
            Function0 toggle = (Function0) toggleValue;
            State expanded = expandedState;
            // The whole header row is clickable and toggles expandedState through a StateToggle
            // remembered once.
            UiModifier headerModifier = UiParts.clickable(fillWidth, false, null, toggle, 15);
            VerticalAlignment centerVertically = LayoutKeys.alignCenterVertically;
            RowPolicy rowPolicy = RowMeasure.measurePolicy(Arrangements.start, centerVertically, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap rowLocalMap = $composer.currentLocals();
            UiModifier rowMaterialized = ComposeUtils.materializeModifier($composer, headerModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeRuntime.updateNode(setMeasurePolicy, $composer, rowPolicy);
            ComposeRuntime.updateNode(setLocalMap, $composer, rowLocalMap);
            InlineHelpers.applyKeyHash(rowKeyHash, $composer, setKeyHash, $composer);
            ComposeRuntime.updateNode(setModifier, $composer, rowMaterialized);
            if (tool.equals("bash")) {
                $composer.startReplaceGroup(474680103);
                Widgets.icon(AppIcons.terminalIcon, statusColor, 14.0F, null, $composer, 384, 8);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(474681604);
                TextWidgets.text("\u25c6", null, statusColor, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypeScale) $composer.consume(LocalTypeScale.local)).captionStyle, $composer, 6, 0, 131066);
                $composer.end(false);
            }
            Spacers.spacer($composer, SizeModifiers.width(6.0F));
            TextLayoutParams monospaceStyle = LocalChatTheme.monospaceStyle;
            Text.text(tool, null, statusColor, 0L, FontWeight.Bold, 0L, 0L, 0, false, 0, 0, monospaceStyle, $composer, 1572864, 0, 131002);
            Spacers.spacer($composer, SizeModifiers.width(6.0F));
            // A collapsed card shows the summary on 1 line and an expanded one on up to 6. The
            // summary takes the remaining header width.
            int maxLines = ((Boolean) expanded.getValue()).booleanValue() ? 6 : 1;
            TextWidgets.text(summary, new FillModifier(1.0F, true), 0L, 0L, null, 0L, 0L, 2, false, maxLines, 0, monospaceStyle, $composer, 0, 384, 110588);
            // The status line is the status with the duration text appended directly. For example,
            // "completed" plus the formatted duration, or "completed" alone when times are
            // missing.
            String statusLine = status.concat(durationText);
            CompositionLocalKey typeScaleKey = LocalTypeScale.local;
            TextLayoutParams captionStyle = ((TypeScale) $composer.consume(typeScaleKey)).captionStyle;
            TextWidgets.text(statusLine, null, theme.muted, 0L, null, 0L, 0L, 0, false, 0, 0, captionStyle, $composer, 0, 0, 131066);
            $composer.end(true);
            // The details use labelled blocks. Diff tools break out of diffTools into the diff
            // section. bash renders its output and then breaks out of details entirely, so the
            // error text below is not shown for bash. Every other tool renders plain output and
            // then breaks out of toolOutput to reach the error text.
            if ((Boolean) expanded.getValue()) {
                details: {
                    toolOutput: {
                        diffTools: {
                            // A hash match is confirmed with equals. A mismatch breaks out of the
                            // switch to the plain-output branch, the same as the default case.
                            switch (tool.hashCode()) {
                                case -1526776777:
                                    if (!tool.equals("apply_patch")) {
                                        break;
                                    }
                                    break diffTools;
                                case -1206452541:
                                    if (!tool.equals("multiedit")) {
                                        break;
                                    }
                                    break diffTools;
                                case 3016404:
                                    {
                                        if (!tool.equals("bash")) {
                                            break;
                                        }
                                        $composer.startReplaceGroup(-485294376);
                                        // Shell output comes from state.output, falling back to
                                        // metadata.output when blank. The exit code comes from
                                        // metadata.exit when it is present and not JSON null.
                                        String output = ChatJson.stringField(toolState, "output");
                                        if (StringUtils.isBlank(output)) {
                                            output = ChatJson.stringField(metadata, "output");
                                        }
                                        JsonElement exitNode = (JsonElement) metadata.get("exit");
                                        JsonPrimitive exitValue;
                                        String exitCode;
                                        if (exitNode != null && !((exitValue = JsonAccess.primitive(exitNode)) instanceof JsonNull)) {
                                            exitCode = exitValue.getContent();
                                        } else {
                                            exitCode = null;
                                        }
                                        if (!StringUtils.isBlank(output)) {
                                            $composer.startReplaceGroup(-485117645);
                                            // Only the last 4000 characters are shown, in a code
                                            // box capped at height 260 that scrolls with two
                                            // remembered states. A long run therefore still shows
                                            // its end.
                                            String outputTail = StringUtils.takeLast(output, 4000);
                                            long outputColor = ((ColorPalette) $composer.consume(colorsKey)).mutedText;
                                            TextWidgets.text(outputTail,
                                                    ModifierUtils.paddingAll(Widgets.scrollable(Widgets.scrollable(SizeModifiers.heightInOf(Backgrounds.background(ModifierUtils.paddingOf(fillWidth, 0.0F, 4.0F, 0.0F, 0.0F, 13),
                                                    theme.codeBackground, ShapeFactory.rounded(4.0F)), 0.0F, 260.0F, 1), Widgets.rememberScrollState($composer), true), Widgets.rememberScrollState($composer),
                                                    false), 6.0F), outputColor, 0L, null, 0L, 0L, 0, false, 0, 0, monospaceStyle, $composer, 0, 0,
                                                    131064);
                                        } else {
                                            $composer.startReplaceGroup(-484821657);
                                        }
                                        $composer.end(false);
                                        if (exitCode != null) {
                                            $composer.startReplaceGroup(-484783558);
                                            String exitText = "exit ".concat(exitCode);
                                            TextLayoutParams exitStyle = ((TypeScale) $composer.consume(typeScaleKey)).captionStyle;
                                            long exitColor;
                                            // "exit 0" uses the success colour. Any other code,
                                            // such as "exit 127", uses the error colour.
                                            if (exitCode.equals("0")) {
                                                exitColor = theme.success;
                                            } else {
                                                exitColor = theme.error;
                                            }
                                            TextWidgets.text(exitText, null, exitColor, 0L, null, 0L, 0L, 0, false, 0, 0, exitStyle, $composer, 0, 0, 131066);
                                        } else {
                                            $composer.startReplaceGroup(-484678809);
                                        }
                                        $composer.end(false);
                                        $composer.end(false);
                                        break details;
                                    }
                                case 3108362:
                                    if (!tool.equals("edit")) {
                                        break;
                                    }
                                    break diffTools;
                                case 106438728:
                                    if (!tool.equals("patch")) {
                                        break;
                                    }
                                    break diffTools;
                                case 113399775:
                                    if (!tool.equals("write")) {
                                        break;
                                    }
                                    break diffTools;
                                default:
                                    break;
                            }
                            $composer.startReplaceGroup(-484032831);
                            String output = ChatJson.stringField(toolState, "output");
                            if (!StringUtils.isBlank(output)) {
                                $composer.startReplaceGroup(-483949658);
                                // Other tools show the first 1500 characters of state.output in
                                // secondary text, in a vertically scrollable area capped at 160.
                                // Blank output shows nothing.
                                String outputHead = StringUtils.take(output, 1500);
                                long outputColor = ((ColorPalette) $composer.consume(colorsKey)).secondaryText;
                                TextWidgets.text(outputHead,
                                        Widgets.scrollable(SizeModifiers.heightInOf(ModifierUtils.paddingOf(root, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0.0F, 160.0F, 1), Widgets.rememberScrollState($composer),
                                        true), outputColor, 0L, null, 0L, 0L, 0, false, 0, 0, monospaceStyle, $composer, 0, 0, 131064);
                            } else {
                                $composer.startReplaceGroup(-483764185);
                            }
                            $composer.end(false);
                            $composer.end(false);
                            break toolOutput;
                        }
                        // The diff comes from metadata.filediff.patch when it is non-blank,
                        // otherwise from metadata.diff. Blank values count as missing.
                        $composer.startReplaceGroup(-484579795);
                        Object filediffValue = metadata.get("filediff");
                        JsonObject filediff;
                        if (filediffValue instanceof JsonObject) {
                            filediff = (JsonObject) filediffValue;
                        } else {
                            filediff = null;
                        }
                        // Prefer the file diff's patch, then the plain diff from metadata.
                        String diff;
                        patchFound: {
                            if (filediff != null) {
                                diff = ChatJson.stringField(filediff, "patch");
                                if (StringUtils.isBlank(diff)) {
                                    diff = null;
                                }
                                if (diff != null) {
                                    break patchFound;
                                }
                            }
                            diff = ChatJson.stringField(metadata, "diff");
                            if (StringUtils.isBlank(diff)) {
                                diff = null;
                            }
                        }
                        if (diff != null) {
                            $composer.startReplaceGroup(-708361431);
                            renderDiff(diff, $composer, 0);
                            $composer.end(false);
                        } else if (tool.equals("write")) {
                            $composer.startReplaceGroup(-484308886);
                            String written = ChatJson.stringField(input, "content");
                            if (!StringUtils.isBlank(written)) {
                                $composer.startReplaceGroup(-708356078);
                                List writtenLines = StringUtils.lines(written);
                                Object formatter = $composer.rememberedValue();
                                if (formatter == empty) {
                                    formatter = new Transform((byte) 9);
                                    $composer.updateRememberedValue(formatter);
                                }
                                renderDiff(Collections2.joinToString(writtenLines, "\n", null, null, (Function1) formatter, 30), $composer, 0);
                            } else {
                                $composer.startReplaceGroup(-484149081);
                            }
                            $composer.end(false);
                            $composer.end(false);
                        } else {
                            $composer.startReplaceGroup(-708352737);
                            $composer.end(false);
                        }
                        $composer.end(false);
                    }
                }
                // A blank error string is treated as none. Any other error is shown in the theme's
                // error colour and monospace style under the details.
                String errorText = ChatJson.stringField(toolState, "error");
                if (StringUtils.isBlank(errorText)) {
                    errorText = null;
                }
                if (errorText == null) {
                    $composer.startReplaceGroup(-483682222);
                } else {
                    $composer.startReplaceGroup(-483682221);
                    TextWidgets.text(errorText, null, theme.error, 0L, null, 0L, 0L, 0, false, 0, 0, monospaceStyle, $composer, 0, 0, 131066);
                }
                $composer.end(false);
            }
            // end(false) closes the replace group opened before the expanded state was remembered,
            // and end(true) closes the card column node.
            $composer.end(false);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ChatBlock((byte) 6, $changed, part);
        }
    }

    /** setFlag under the name the send and menu actions call it by. */
    public static void writeFlag(StateHolder state, boolean value) {
        setFlag(state, value);
    }

    /**
     * Overload for a ChatStateFlow target: the boxed flag is written through that object's own
     * setValue, without going through setFlag.
     */
    public static void writeFlag(ChatStateFlow state, boolean value) {
        state.setValue(value);
    }
}

/*
 * Composes the home screen body inside the given inner padding: a full-size column holding a
 * settings header, a clickable row that shows two formatted times, a divider, and then either an
 * empty-list message or the chat list. The chat list is filtered by the query in searchQueryState.
 * The filtered list, the row's click action, the query setter and the list content are cached in
 * the composer, so each is rebuilt only when its inputs change. Each layout node is opened with
 * startReusableNode, gets its measure policy, local map, key hash and modifier through the
 * NodeSetter keys, and is closed with end(true).
 */
package unnamed;

import android.content.Context;

import dev.fox.opencode.R;
import dev.fox.opencode.chat.ChatMeta;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class HomeContentLambda implements Function3 {
    public final ModelRepository settings;
    public final Function1 onChatSelected;
    public final State titleFilter;
    public final State modelFilter;
    public final StatusColors sizeConfig;
    public final State idFilter;
    public final State nowProvider;
    public final State clockProvider;
    public final ChatStateFlow chatsState;
    public final ChatStateFlow searchQueryState;
    public final ChatStateFlow selectedState;

    public HomeContentLambda(ModelRepository settings, Function1 onChatSelected, State titleFilter, State modelFilter, StatusColors sizeConfig, State idFilter, State nowProvider, State clockProvider, MutableState chatsState, MutableState searchQueryState, MutableState selectedState) {
        this.settings = settings;
        this.onChatSelected = onChatSelected;
        this.titleFilter = titleFilter;
        this.modelFilter = modelFilter;
        this.sizeConfig = sizeConfig;
        this.idFilter = idFilter;
        this.nowProvider = nowProvider;
        this.clockProvider = clockProvider;
        this.chatsState = chatsState;
        this.searchQueryState = searchQueryState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        ModelRepository modelRepository = this.settings;
        Function1 chatListener = this.onChatSelected;
        State state = this.titleFilter;
        State state2 = this.modelFilter;
        StatusColors statusColors = this.sizeConfig;
        State state3 = this.idFilter;
        State classifyParam = this.nowProvider;
        State classifyParam2 = this.clockProvider;
        State state4 = this.chatsState;
        ChatStateFlow chatStateFlow = this.searchQueryState;
        ChatStateFlow chatStateFlow2 = this.selectedState;
        InsetPadding innerPadding = (InsetPadding) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        EmptyMarker empty = ComposerCompanion.Empty;
        // When the caller's flags hold nothing about innerPadding (mask 6 clear), the composer is
        // asked whether it changed, and the answer is recorded as 4 for changed or 2 for
        // unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(innerPadding) ? 4 : 2;
        }
        // The second argument is false only when bits 1, 2 and 16 of the flags read exactly 18,
        // and then the composer may skip; a skipped call keeps its previous output through
        // skipToGroupEnd.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            FillWidthModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            UiModifier sysPadding = Intrinsics.padding(fillMaxSize, innerPadding);
            VerticalArrangement top = Arrangements.TOP;
            ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(top, Keys.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.getCurrentLocalMap();
            UiModifier columnModifier = ComposeUtils.materializeModifier(composer, sysPadding);
            ComposeDefaults.COMPANION.getClass();
            Function0 composeCallback = LayoutNode.CONSTRUCTOR;
            // Every node here follows the same order: startReusableNode, then createNode while
            // inserting or useNode when reusing, then the four setters; the children composed
            // before the matching end(true) become its content.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeCallback);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = Keys.SET_MEASURE_POLICY;
            ContentRenderer.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocalMap = Keys.SET_LOCAL_MAP;
            ContentRenderer.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = Keys.SET_KEY_HASH;
            ContentRenderer.set(setKeyHash, composer, keyHashValue);
            ContentRenderer.updateKeyHash(composer);
            NodeSetter setModifier = Keys.SET_MODIFIER;
            ContentRenderer.set(setModifier, composer, columnModifier);
            NodeViews.settingsHeader(modelRepository, composer, 8);
            FillWidthModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
            boolean listenerChanged = composer.changed(chatListener);
            Object clickAction = composer.rememberedValue();
            // The click action is rebuilt only when chatListener changed or nothing was stored
            // yet; the rememberedValue read and the updateRememberedValue write must stay paired
            // in this slot order.
            if (listenerChanged || clickAction == empty) {
                clickAction = new ChatListenerAction(chatListener, (byte) 7);
                composer.updateRememberedValue(clickAction);
            }
            UiModifier rowModifier = Intrinsics.symmetricPadding(Clickable.clickable(fillMaxWidth, false, null, (Function0) clickAction, 15), 16.0f, 10.0f);
            VerticalAlignment centerVertically = Keys.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowColumn.rowPolicy(Arrangements.START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocalMap = composer.getCurrentLocalMap();
            UiModifier rowMaterialized = ComposeUtils.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeCallback);
            } else {
                composer.useNode();
            }
            ContentRenderer.set(setPolicy, composer, rowPolicy);
            ContentRenderer.set(setLocalMap, composer, rowLocalMap);
            Exceptions.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ContentRenderer.set(setModifier, composer, rowMaterialized);
            IconButtons.icon(Icons.TIME, 0L, 16.0f, null, composer, 384, 10);
            Spacers.spacer(composer, SizeModifiers.width(8.0f));
            Context context = AppContext.context;
            // The first label is the home_10 string with nowProvider's long value formatted by
            // IconButtons.formatTime.
            String string = AppContext.getFormattedString(R.string.home_10, IconButtons.formatTime(classifyParam.getLongValue()));
            CompositionLocalKey textStyleKey = LocalTypeScale.LOCAL;
            Text.text(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(textStyleKey)).bodyStyle, composer, 0, 0, 131070);
            Spacers.spacer(composer, new FillModifier(1.0f, true));
            String string2 = AppContext.getFormattedString(R.string.home_11, IconButtons.formatTime(classifyParam2.getLongValue()));
            TextLayoutParams textLayoutParams = ((TypeScale) composer.consume(textStyleKey)).bodyStyle;
            long now = System.currentTimeMillis();
            // Only a non-negative time below the current clock counts as past: with now 1000 and
            // expiry 500 the alert color is used, while an expiry of -1 keeps the secondary text
            // color.
            long expiry = classifyParam2.getLongValue();
            long expiryColor;
            // A time already in the past is drawn in the alert color.
            if (0L <= expiry && expiry < now) {
                // The two branches open replace groups with different keys so the composer keeps
                // their slots apart, and both close with end(false).
                composer.startReplaceGroup(1729942275);
                composer.end(false);
                expiryColor = statusColors.alertColor;
            } else {
                composer.startReplaceGroup(1729943408);
                expiryColor = ((ColorScheme) composer.consume(LocalColorScheme.LOCAL)).secondaryText;
                composer.end(false);
            }
            Text.text(string2, null, expiryColor, 0L, null, 0L, 0L, 0, false, 0, 0, textLayoutParams, composer, 0, 0, 131066);
            // Closes the row node opened for the two time labels.
            composer.end(true);
            CompositionLocalKey colorSchemeKey = LocalColorScheme.LOCAL;
            Intrinsics.divider(null, 0.0f, ((ColorScheme) composer.consume(colorSchemeKey)).dividerColor, composer, 0, 3);
            // An empty chats list shows a centered title and hint in place of the search field and
            // the list.
            if (((List) state4.getValue()).isEmpty()) {
                composer.startReplaceGroup(-1812757209);
                BoxPolicy boxPolicy = BoxLayout.boxPolicy(Keys.CENTER, false);
                int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap boxLocalMap = composer.getCurrentLocalMap();
                UiModifier boxModifier = ComposeUtils.materializeModifier(composer, fillMaxSize);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(composeCallback);
                } else {
                    composer.useNode();
                }
                ContentRenderer.set(setPolicy, composer, boxPolicy);
                ContentRenderer.set(setLocalMap, composer, boxLocalMap);
                Exceptions.setKeyHash(boxKeyHash, composer, setKeyHash, composer);
                ContentRenderer.set(setModifier, composer, boxModifier);
                ColumnPolicy emptyColumnPolicy = ColumnLayout.columnPolicy(top, Keys.CENTER_HORIZONTALLY, composer, 48);
                int emptyKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap emptyLocalMap = composer.getCurrentLocalMap();
                UiModifier emptyColumnModifier = ComposeUtils.materializeModifier(composer, modifierCompanion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(composeCallback);
                } else {
                    composer.useNode();
                }
                ContentRenderer.set(setPolicy, composer, emptyColumnPolicy);
                ContentRenderer.set(setLocalMap, composer, emptyLocalMap);
                Exceptions.setKeyHash(emptyKeyHash, composer, setKeyHash, composer);
                ContentRenderer.set(setModifier, composer, emptyColumnModifier);
                Text.text(AppContext.getString(R.string.home_12), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(textStyleKey)).titleStyle, composer, 0, 0, 131070);
                String string4 = AppContext.getString(R.string.home_13);
                TextLayoutParams hintStyle = ((TypeScale) composer.consume(textStyleKey)).bodyStyle;
                Text.text(string4, null, ((ColorScheme) composer.consume(colorSchemeKey)).secondaryText, 0L, null, 0L, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                // These three calls close, in order, the inner column, the box and the replace
                // group.
                composer.end(true);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1812201038);
                List list = (List) state4.getValue();
                String str = (String) chatStateFlow.getValue();
                // The filtered list is cached against both the chat list and the query, so a new
                // list or a changed query rebuilds it.
                boolean queryChanged = composer.changed(list) | composer.changed(str);
                Object filtered = composer.rememberedValue();
                if (queryChanged || filtered == empty) {
                    // A blank query reuses the full list object itself as the filtered result.
                    if (StringUtils.isBlank((String) chatStateFlow.getValue())) {
                        filtered = (List) state4.getValue();
                    } else {
                        Iterable allChats = (List) state4.getValue();
                        ArrayList matches = new ArrayList<>();
                        filtered = matches;
                        // Keep chats whose title, model id or id contains the query, ignoring case.
                        for (Object item : allChats) {
                            ChatMeta meta = (ChatMeta) item;
                            // Example: the query "gpt" keeps a chat whose title lacks it but whose
                            // model id is "GPT-4"; with a null model id only the id is tried.
                            if (!StringUtils.contains(meta.getTitle(), (String) chatStateFlow.getValue(), true)) {
                                String modelId = meta.getModelId();
                                if ((modelId == null || !StringUtils.contains(modelId, (String) chatStateFlow.getValue(), true))
                                        && !StringUtils.contains(meta.getId(), (String) chatStateFlow.getValue(), true)) {
                                    continue;
                                }
                            }
                            matches.add(item);
                        }
                    }
                    composer.updateRememberedValue(filtered);
                }
                List list2 = (List) filtered;
                // The search field stays hidden only while there are at most four chats and the
                // query is blank; five chats, or any non-blank query, show it.
                if (((List) state4.getValue()).size() <= 4 && StringUtils.isBlank((String) chatStateFlow.getValue())) {
                    composer.startReplaceGroup(-1810854274);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1811934438);
                    String str2 = (String) chatStateFlow.getValue();
                    UiModifier searchModifier = Intrinsics.symmetricPadding(SizeModifiers.FILL_MAX_WIDTH, 12.0f, 6.0f);
                    Object onQueryChange = composer.rememberedValue();
                    // The query setter writes into searchQueryState and is created once, since
                    // that state is its only input.
                    if (onQueryChange == empty) {
                        onQueryChange = new ValueSetterAction(chatStateFlow, (byte) 15);
                        composer.updateRememberedValue(onQueryChange);
                    }
                    Keyboard.searchField(str2, (Function1) onQueryChange, searchModifier, false, null, null, TypeCasts.SEARCH_PLACEHOLDER, TypeCasts.SEARCH_ICON, ComposableLambdas.composableLambda(383584590, new SearchResultsLambda(list2, chatStateFlow, (byte) 12), composer), null, null, null, null, true, 0, 0, null, null, composer, 918553008, 12582912, 8256632);
                    // With a non-blank query, a count line shows the filtered size and the total
                    // through home_16, for example 2 and 7.
                    if (!StringUtils.isBlank((String) chatStateFlow.getValue())) {
                        composer.startReplaceGroup(-1811076823);
                        Context context2 = AppContext.context;
                        String string5 = AppContext.getFormattedString(R.string.home_16, list2.size(), ((List) state4.getValue()).size());
                        TextLayoutParams textLayoutParams2 = ((TypeScale) composer.consume(LocalTypeScale.LOCAL)).labelStyle;
                        long countColor = ((ColorScheme) composer.consume(LocalColorScheme.LOCAL)).secondaryText;
                        Text.text(string5, Intrinsics.edgePadding(modifierCompanion, 16.0f, 0.0f, 0.0f, 4.0f, 6), countColor, 0L, null, 0L, 0L, 0, false, 0, 0, textLayoutParams2, composer, 48, 0, 131064);
                    } else {
                        composer.startReplaceGroup(-1810872130);
                    }
                    composer.end(false);
                    composer.end(false);
                }
                FillWidthModifier listModifier = SizeModifiers.FILL_MAX_SIZE;
                // The list content is rebuilt when the filtered list, any of the three filter
                // states, statusColors, the repository or the listener changes; selectedState is
                // handed to ChatListContent but is not part of this check.
                boolean contentChanged = composer.changedInstance(list2) | composer.changed(state) | composer.changed(state2) | composer.changed(statusColors) | composer.changed(state3) | composer.changedInstance(modelRepository) | composer.changed(chatListener);
                Object listContent = composer.rememberedValue();
                if (contentChanged || listContent == empty) {
                    ChatListContent chatListContent = new ChatListContent(list2, statusColors, modelRepository, chatListener, state, state2, state3, chatStateFlow2);
                    composer.updateRememberedValue(chatListContent);
                    listContent = chatListContent;
                }
                Fields.lazyColumn(6, 510, null, null, null, null, (Function1) listContent, composer, null, listModifier, null, false);
                composer.end(false);
            }
            // Closes the outer column node opened at the start.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
